/*
 * Once the media player is prepared, logs the event and waits 3000 ms before hiding the loading
 * view. The controls toggle then follows about five seconds after preparation.
 */
package com.veldatia.secret;

import android.media.MediaPlayer;
import android.os.Handler;

import com.veldatia.secret.util.DebugLog;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoActivity activity;

    VideoPreparedListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        DebugLog.logInfo("onPrepared");
        // The Handler is tied to the calling thread's Looper, and that thread runs
        // LoadingHideRunnable.
        new Handler().postDelayed(new LoadingHideRunnable(this), 3000);
    }
}
