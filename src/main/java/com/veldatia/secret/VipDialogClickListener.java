/*
 * Dialog button handler that asks the VIP activity to load its service channel.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class VipDialogClickListener implements DialogInterface.OnClickListener {
    final VipActivity activity;

    VipDialogClickListener(VipActivity vipActivity) {
        activity = vipActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.loadServiceChannel();
    }
}
