/*
 * When full-screen playback completes, calls releaseAll on the shared PlayerManager and then
 * finishes the activity.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

class FullScreenVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final FullScreenVideoActivity activity;

    FullScreenVideoCompletionListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        PlayerManager.getInstance().releaseAll();
        activity.finish();
    }
}
