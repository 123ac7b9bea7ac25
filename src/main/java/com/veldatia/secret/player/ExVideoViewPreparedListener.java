/*
 * Sets the owning ExVideoView's status to 2 as soon as its media player reports that preparation
 * has finished.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

class ExVideoViewPreparedListener implements MediaPlayer.OnPreparedListener {

    final ExVideoView view;

    ExVideoViewPreparedListener(ExVideoView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        view.setStatus(2);
    }
}
