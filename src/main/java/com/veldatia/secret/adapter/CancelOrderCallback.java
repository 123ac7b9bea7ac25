/*
 * Handles the server's reply to a cancel-order request. After the base handler runs, it drops the
 * cancelled order from the adapter that showed it and redraws the list, reaching both the order
 * and the adapter through the dialog listener that sent the request.
 */
package com.veldatia.secret.adapter;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class CancelOrderCallback extends JsonResponseHandler {
    final CancelOrderDialogListener dialogListener;

    CancelOrderCallback(CancelOrderDialogListener dialogListener,Context context) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        // Removes by equals on the Order object held by the clicked button, not by position.
        this.dialogListener.clickListener.adapter.getData()
                .remove(dialogListener.clickListener.order);
        this.dialogListener.clickListener.adapter.notifyDataSetChanged();
        // The all-cancelled listener is optional and only fires once the data is empty.
        if (dialogListener.clickListener.adapter.getData().size() == 0) {
            if (dialogListener.clickListener.adapter.allCancelledListener != null) {
                dialogListener.clickListener.adapter.allCancelledListener.showEmptyView();
            }
        }
    }
}
