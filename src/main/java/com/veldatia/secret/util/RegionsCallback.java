package com.veldatia.secret.util;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Saves the region list as the server sends it, for the address form's region picker.
 */
class RegionsCallback extends JsonResponseHandler {

    RegionsCallback(Context context) {
        super(context);
    }

    @Override
    public void onJsonObject(JSONObject response) {
        // Stores the whole response as sent, unparsed.
        FileUtils.writeStringToFile(response.toString(), FileUtils.filesDir, FileUtils.regionsFile);
    }

    @Override
    public void showToast(String errMsg) {
    }
}
