package com.veldatia.secret;

import android.content.DialogInterface;

/**
 * "Cancel" of the delete dialog: the dialog closes and the address stays.
 */
class AddressEditCancelListener implements DialogInterface.OnClickListener {
    final AddressEditActivity activity;

    AddressEditCancelListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity reference is kept but not used here.
        dialog.dismiss();
    }
}
