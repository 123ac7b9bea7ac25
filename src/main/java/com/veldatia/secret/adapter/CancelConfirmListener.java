/*
 * Handles the positive button of the order cancel dialog. It cancels the order held by the
 * originating CancelOrderClickListener and, once a JSON reply arrives, posts an empty BusEvent on
 * RxBus.
 */
package com.veldatia.secret.adapter;

import android.content.DialogInterface;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.event.BusEvent;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.RxBus;

import org.json.JSONObject;

/**
 * "OK" of the cancel dialog: cancels the order on the server, then tells the order list to
 * reload.
 */
class CancelConfirmListener implements DialogInterface.OnClickListener {
    final OrderListAdapterImpl.CancelOrderClickListener clickListener;

    CancelConfirmListener(OrderListAdapterImpl.CancelOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The DialogInterface is cast to Dialog to get a Context for the request and its handler.
        android.content.Context context = ((android.app.Dialog) dialog).getContext();
        SecretApi.cancelOrder(clickListener.order.id, context, new JsonResponseHandler(context) {
            @Override
            public void onJsonObject(JSONObject response) {
                super.onJsonObject(response);
                // The event is posted only after the base handler has processed the reply, and it
                // carries no data.
                RxBus.post(new BusEvent());
            }
        });
    }
}
