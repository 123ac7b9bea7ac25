/*
 * When playback on the continue-video screen completes, clears the shared PlayerManager's pending
 * entry and then finishes the activity.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

class ContinueVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final ContinueVideoActivity activity;

    ContinueVideoCompletionListener(ContinueVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        PlayerManager.getInstance().clearPending();
        activity.finish();
    }
}
