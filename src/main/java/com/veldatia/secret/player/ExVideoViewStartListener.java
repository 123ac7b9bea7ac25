/*
 * Starts inline playback on click: registers the view and its position with the shared
 * PlayerManager, sets status 1, then loads the video path and starts it.
 */
package com.veldatia.secret.player;

import android.view.View;

class ExVideoViewStartListener implements View.OnClickListener {

    final ExVideoView view;

    ExVideoViewStartListener(ExVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PlayerManager.getInstance().attach(view, view.position);
        view.setStatus(1);
        view.videoView.setVideoPath(view.videoPath);
        view.videoView.start();
    }
}
