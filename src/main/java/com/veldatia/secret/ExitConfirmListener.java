/*
 * Dialog button listener for a SettingActivity: a click logs the user out through LoginHelper and
 * then finishes the activity.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

import com.veldatia.secret.util.LoginHelper;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    ExitConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so any button wired here logs out.
        LoginHelper.logout(this.activity.activity);
        this.activity.finish();
    }
}
