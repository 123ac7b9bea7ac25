/*
 * Dialog button listener that opens VideoActivity with the video_url of the Tm25FitnessActivity's
 * videoInfo, read when any button is clicked.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class PlayVideoDialogListener implements DialogInterface.OnClickListener {
    final Tm25FitnessActivity activity;

    PlayVideoDialogListener(Tm25FitnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VideoActivity.start(this.activity.activity, this.activity.videoInfo.video_url);
    }
}
