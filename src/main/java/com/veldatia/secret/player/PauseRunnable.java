/*
 * When run, pauses the video view unless PlayerManager already reports a paused state.
 */
package com.veldatia.secret.player;

/**
 * 管理器未标记为暂停时暂停视频
 */
class PauseRunnable implements Runnable {

    final PureVideoView videoView;

    PauseRunnable(PureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        if (!PlayerManager.getInstance().isPaused()) {
            this.videoView.pause();
        }
    }
}
