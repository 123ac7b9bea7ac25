/*
 * On playback completion, sets the video view's current and target states to 5, hides its media
 * controller if one is set, then forwards the event to the app's completion listener.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final PureVideoView videoView;

    CompletionListener(PureVideoView videoView) {
        this.videoView = videoView;
    }

    public void onCompletion(MediaPlayer mp) {
        this.videoView.currentState = 5;
        this.videoView.targetState = 5;
        if (this.videoView.mediaController != null) {
            this.videoView.mediaController.hide();
        }

        if (this.videoView.onCompletionListener != null) {
            this.videoView.onCompletionListener.onCompletion(this.videoView.mediaPlayer);
        }

    }
}
