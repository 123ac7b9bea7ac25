/*
 * Dialog button handler that restarts playback in the video activity through restartPlayback.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class VideoRetryClickListener implements DialogInterface.OnClickListener {
    final VideoActivity activity;

    VideoRetryClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.restartPlayback();
    }
}
