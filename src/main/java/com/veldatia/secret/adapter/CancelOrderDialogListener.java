/*
 * Runs when the user confirms the cancel dialog: it sends the cancel request for the clicked order
 * and hands the reply to a CancelOrderCallback that updates the same adapter.
 */
package com.veldatia.secret.adapter;

import android.content.DialogInterface;

import com.veldatia.secret.api.SecretApi;

class CancelOrderDialogListener implements DialogInterface.OnClickListener {

    final OrderListAdapter.CancelClickListener clickListener;

    CancelOrderDialogListener(OrderListAdapter.CancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the dialog's positive button is given this listener, so only confirming sends the
        // request.
        SecretApi.cancelOrder(clickListener.order.id, clickListener.adapter.activity,
                new CancelOrderCallback(this,
                        clickListener.adapter.activity));
    }
}
