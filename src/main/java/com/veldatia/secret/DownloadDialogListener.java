/*
 * Dialog button listener that, for any button, starts DownloadVideoActivity with the
 * Tm25FitnessActivity's activity field and the videoInfo it holds at click time.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class DownloadDialogListener implements DialogInterface.OnClickListener {
    final Tm25FitnessActivity activity;

    DownloadDialogListener(Tm25FitnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadVideoActivity.start(this.activity.activity, this.activity.videoInfo);
    }
}
