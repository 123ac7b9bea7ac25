package com.veldatia.secret;

import android.content.DialogInterface;

/**
 * "Delete" of the delete dialog: the edited address is deleted on the server.
 */
class AddressEditDeleteConfirmListener implements DialogInterface.OnClickListener {
    final AddressEditActivity activity;

    AddressEditDeleteConfirmListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // While no address is being edited, nothing is deleted.
        if (activity.address != null) {
            activity.deleteAddress(activity.address.id);
        }
    }
}
