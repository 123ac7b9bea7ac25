/*
 * Close button for the full-screen player: pauses the player's video view before finishing the
 * activity, so the video is not left running.
 */
package com.veldatia.secret.player;

import android.view.View;

class FullScreenVideoCloseListener implements View.OnClickListener {

    final FullScreenVideoActivity activity;

    FullScreenVideoCloseListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playerView.getVideoView().pause();
        activity.finish();
    }
}
