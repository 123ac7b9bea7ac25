/*
 * Dialog button handler that cancels the progress callback, stops the video view and finishes the
 * activity held in VideoActivity's activity field.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class VideoExitClickListener implements DialogInterface.OnClickListener {
    final VideoActivity activity;

    VideoExitClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removing the callback first keeps the progress runnable from running after playback has
        // stopped.
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.mVideoView.stopPlayback();
        activity.activity.finish();
    }
}
