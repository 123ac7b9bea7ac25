/*
 * When playback completes, shows a two-button dialog. The positive button restarts playback
 * through ReplayDialogListener, and the negative one stops and closes through
 * ExitPlaybackListener.
 */
package com.veldatia.secret;

import android.app.AlertDialog;
import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoActivity activity;

    VideoCompletionListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The dialog uses activity.activity as its context, and each button listener gets this
        // instance to reach the video activity.
        new AlertDialog.Builder(activity.activity).setMessage("播放完成,是否重新播放?").setPositiveButton("是", new ReplayDialogListener(this)).setNegativeButton("不了", new ExitPlaybackListener(this)).show();
    }
}
