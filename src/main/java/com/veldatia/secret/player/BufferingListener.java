/*
 * Copies each buffering progress percentage reported by the player into the video view's
 * bufferPercentage field, overwriting the previous value.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

/**
 * 播放缓冲
 */
class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final PureVideoView videoView;

    BufferingListener(PureVideoView videoView) {
        this.videoView = videoView;
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        this.videoView.bufferPercentage = percent;
    }
}
