package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * After an address is deleted: the server's remaining addresses go back to the list screen.
 */
class AddressDeleteCallback extends JsonResponseHandler {
    final AddressEditActivity activity;

    AddressDeleteCallback(AddressEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // The remaining list goes back through the same path as create, including the fallback to
        // the default address.
        AddressCreateCallback.returnAddresses(activity, json);
    }
}
