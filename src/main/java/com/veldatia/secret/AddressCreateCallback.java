package com.veldatia.secret;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veldatia.secret.model.Address;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * After an address is added: the server's address list goes back to the list screen, with the
 * address picked before (or else the default one) checked.
 */
class AddressCreateCallback extends JsonResponseHandler {
    final AddressEditActivity activity;

    AddressCreateCallback(AddressEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        returnAddresses(activity, json);
    }

    /**
     * This method is static so that the update and delete callbacks can return the list in the
     * same way.
     */
    static void returnAddresses(AddressEditActivity activity, JSONObject json) {
        List<Address> list = JsonUtils.fromJsonArrayField(json, "addresses", Address.class);
        // When the field is missing, the result is an empty list, so the result intent always
        // carries a list.
        ArrayList<Address> addresses = list == null ? new ArrayList<Address>() : new ArrayList<>(list);
        // The earlier selection gets the first chance. The default address is marked only when no
        // address ends up checked.
        activity.checkSelectedById(addresses);
        boolean checked = false;
        for (Address address : addresses) {
            checked |= address.isChecked;
        }
        if (!checked) {
            activity.checkDefaultAddress(addresses);
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(AddressEditActivity.EXTRA_ADDRESS_LIST, addresses);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
