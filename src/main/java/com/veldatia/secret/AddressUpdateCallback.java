package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * After an address is saved: the server's address list goes back to the list screen.
 */
class AddressUpdateCallback extends JsonResponseHandler {
    final AddressEditActivity activity;

    AddressUpdateCallback(AddressEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Saving ends the same way as adding: the list goes back and the edit screen finishes.
        AddressCreateCallback.returnAddresses(activity, json);
    }
}
