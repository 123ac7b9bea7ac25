/*
 * Toggles full screen for an ExVideoView. When inline, it saves whether the video was playing to
 * PlayerManager, pauses it and opens ContinueVideoActivity on the same path; in full screen it
 * exits only if the view's context is an Activity.
 */
package com.veldatia.secret.player;

import android.app.Activity;
import android.view.View;

class ExVideoViewFullScreenListener implements View.OnClickListener {

    final ExVideoView view;

    ExVideoViewFullScreenListener(ExVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!view.isFullScreen) {
            PlayerManager.getInstance().setPaused(view.videoView.isPlaying());
            view.videoView.pause();
            ContinueVideoActivity.start(view.context, view.videoPath);
        } else {
            if (view.context instanceof Activity) {
                view.exitFullScreen();
            }
        }
    }
}
