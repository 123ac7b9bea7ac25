/*
 * Dialog button listener for a Tm25FitnessActivity whose onClick takes no action for any button.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class CancelDownloadDialogListener implements DialogInterface.OnClickListener {
    final Tm25FitnessActivity activity;

    CancelDownloadDialogListener(Tm25FitnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
