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
            // Status is reset only if the player still reports playing. Any exception here is
            // dropped.
            if (mp != null && mp.isPlaying()) {
                view.setStatus(0);
                view.controller.getHideOrShowListener().onHideOrShow();
            }
        } catch (Exception e) {

        }
    }
}
