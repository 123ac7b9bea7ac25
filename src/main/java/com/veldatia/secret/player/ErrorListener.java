/*
 * Handles player errors for the video view by logging both codes, setting both states to -1,
 * hiding the controller, and giving the app's error listener the first say. Only when no listener
 * is set, or it returns false, does it toast a message chosen by the implementation code, fire the
 * completion listener and release all playback through PlayerManager.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

import com.veldatia.secret.R;
import com.veldatia.secret.util.DebugLog;
import com.veldatia.secret.util.ToastUtils;

/**
 * 播放状态失败的监听器
 */
class ErrorListener implements MediaPlayer.OnErrorListener {

    final PureVideoView videoView;

    ErrorListener(PureVideoView videoView) {
        this.videoView = videoView;
    }

    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        DebugLog.logDebug(this.videoView.tag, "Error: " + framework_err + "," + impl_err);
        this.videoView.currentState = -1;
        this.videoView.targetState = -1;
        if (this.videoView.mediaController != null) {
            this.videoView.mediaController.hide();
        }

        if (this.videoView.onErrorListener == null
                || !this.videoView.onErrorListener.onError(this.videoView.mediaPlayer, framework_err, impl_err)) {
            int messageId;
            switch (impl_err) {
                case -1111:
                    messageId = R.string.VideoView_error_text_illegal_state;
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    messageId = R.string.VideoView_error_text_unsupported;
                    break;
                case MediaPlayer.MEDIA_ERROR_IO:
                    messageId = R.string.VideoView_error_text_io;
                    break;
                default:
                    messageId = R.string.VideoView_error_text_unknown;
                    break;
            }
            ToastUtils.showShortToastById(messageId);

            if (this.videoView.onCompletionListener != null) {
                this.videoView.onCompletionListener.onCompletion(this.videoView.mediaPlayer);
            }

            // The view's player reference is dropped before releaseAll frees the manager's player
            // on a worker thread and abandons audio focus.
            this.videoView.mediaPlayer = null;
            PlayerManager.getInstance().releaseAll();
        }

        // The error is always reported as handled, so the framework does not also call the
        // completion listener.
        return true;
    }
}
