package com.veldatia.secret;

import android.content.DialogInterface;

/**
 * Cancel button of the unbind dialog: only closes it.
 */
class AccountSettingCancelListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;

    AccountSettingCancelListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the dialog closes, and the activity reference is not used here.
        dialog.dismiss();
    }
}
