package com.veldatia.secret.player;

import android.media.MediaPlayer;

class ExVideoViewCompletionListener implements MediaPlayer.OnCompletionListener {

    final ExVideoView view;

    ExVideoViewCompletionListener(ExVideoView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            // At completion the player no longer reports playing, so the status is reset
            // regardless. Any exception here is dropped.
            if (mp != null) {
                view.setStatus(0);
                view.controller.getHideOrShowListener().onHideOrShow();
            }
        } catch (Exception e) {

        }
    }
}
