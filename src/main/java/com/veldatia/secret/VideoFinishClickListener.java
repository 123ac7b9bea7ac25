/*
 * Dialog button handler that closes the screen by calling finish() on the video activity itself.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class VideoFinishClickListener implements DialogInterface.OnClickListener {
    final VideoActivity activity;

    VideoFinishClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
