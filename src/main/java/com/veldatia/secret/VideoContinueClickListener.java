/*
 * Dialog button handler that resumes playback in the video activity through resumePlayback.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class VideoContinueClickListener implements DialogInterface.OnClickListener {
    final VideoActivity activity;

    VideoContinueClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resumePlayback();
    }
}
