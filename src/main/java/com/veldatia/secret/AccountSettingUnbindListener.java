package com.veldatia.secret;

import android.content.DialogInterface;

import com.veldatia.secret.model.UserConnection;

/**
 * Confirm button of the unbind dialog: removes the connection of that provider.
 */
class AccountSettingUnbindListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;
    final String provider;
    final UserConnection connection;

    AccountSettingUnbindListener(AccountSettingActivity activity, String provider, UserConnection connection) {
        this.activity = activity;
        this.provider = provider;
        this.connection = connection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The provider and connection were captured when the dialog was built. Which button fired
        // is ignored.
        this.activity.unbindConnection(this.provider, this.connection);
    }
}
