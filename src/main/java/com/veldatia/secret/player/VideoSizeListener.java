/*
 * Updates the view's stored video size when the player reports a change, then pushes the size to
 * the render view and requests a new layout.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

/**
 * 视频尺寸变化时更新显示尺寸
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final PureVideoView videoView;

    VideoSizeListener(PureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        try {
            // Size is read from the player rather than from the callback arguments; an
            // IllegalStateException is reported with -1111 and zeroes both sides.
            this.videoView.videoWidth = mp.getVideoWidth();
            this.videoView.videoHeight = mp.getVideoHeight();
        } catch (IllegalStateException e) {
            this.videoView.reportError("onVideoSizeChanged", e, -1111);
            this.videoView.videoWidth = 0;
            this.videoView.videoHeight = 0;
        }

        // Sample ratio is always reset to 1:1, and a zero side skips the render update and the
        // layout request.
        this.videoView.videoSarNum = 1;
        this.videoView.videoSarDen = 1;
        if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0) {

            if (this.videoView.renderView != null) {
                this.videoView.renderView.setVideoSize(this.videoView.videoWidth, this.videoView.videoHeight);
                this.videoView.renderView.setVideoSampleAspectRatio(this.videoView.videoSarNum, this.videoView.videoSarDen);
            }

            this.videoView.requestLayout();
        }
    }
}
