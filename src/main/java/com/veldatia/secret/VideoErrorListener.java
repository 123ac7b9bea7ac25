/*
 * MediaPlayer error listener that shows the VideoActivity's play-error dialog for any error code.
 */
package com.veldatia.secret;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoActivity activity;

    VideoErrorListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        activity.showPlayErrorDialog();
        // Returning false marks the error as unhandled, so the player then calls its completion
        // listener.
        return false;
    }
}
