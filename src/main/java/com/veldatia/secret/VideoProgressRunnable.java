/*
 * Runnable that updates a VideoActivity's progress bar and its elapsed and total time labels from
 * the video view. It then reposts the activity's progressRunnable after 1000 ms, which repeats the
 * update once a second while that field holds this runnable.
 */
package com.veldatia.secret;

class VideoProgressRunnable implements Runnable {
    final VideoActivity activity;
    int duration;
    int position;

    VideoProgressRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.position = activity.mVideoView.getCurrentPosition();
        this.duration = activity.mVideoView.getDuration();
        int currentPosition = activity.mVideoView.getCurrentPosition();
        int totalDuration = activity.mVideoView.getDuration();
        // A duration of 0 or less is skipped, so there is no division by zero while the duration
        // is still unknown.
        if ((activity.mProgressBar != null) && (totalDuration > 0)) {
            // Progress is in thousandths and computed in long math, which keeps it from
            // overflowing: 30000 ms of 120000 ms gives 250.
            long progress = 1000L * currentPosition / totalDuration;
            activity.mProgressBar.setProgress((int) progress);
        }
        if (activity.mTvTimeTotal != null) {
            activity.mTvTimeTotal.setText(activity.formatTime(totalDuration));
        }
        if (activity.mTvTimePass != null) {
            activity.mTvTimePass.setText(activity.formatTime(currentPosition));
        }
        activity.handler.postDelayed(activity.progressRunnable, 1000L);
    }
}
