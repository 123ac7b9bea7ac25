/*
 * When the player is prepared, sets the view's current state to 2 and logs it before
 * handlePrepared runs, so that method already sees state 2.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

import com.veldatia.secret.util.DebugLog;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final PureVideoView videoView;

    PreparedListener(PureVideoView videoView) {
        this.videoView = videoView;
    }

    public void onPrepared(MediaPlayer mp) {
        this.videoView.currentState = 2;
        DebugLog.logDebug(this.videoView.tag, "onPrepared");
        this.videoView.handlePrepared(mp);
    }
}
