/*
 * Adapts the response handler's hooks to four overridable callbacks; the API helpers call onStart
 * themselves before sending. Each override runs the base handler's work first, so its own hook
 * sees the response after that work.
 */
package com.veldatia.secret.http.api;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * A JsonResponseHandler with the start/success/failure/finish shape: a JSON object without errors
 * goes to onSuccess, an error to onFailure, and onFinish follows every result.
 */
public class JsonCallback extends JsonResponseHandler {

    public JsonCallback(Context context) {
        super(context);
    }

    public void onStart() {
    }

    public void onSuccess(int statusCode, JSONObject content) {
    }

    public void onFailure(String msg) {
    }

    public void onFinish() {
    }

    @Override
    public void onJsonObject(JSONObject response) {
        super.onJsonObject(response);
        // The status code is always 200 here; it is not taken from the HTTP response.
        onSuccess(200, response);
    }

    @Override
    public void showJsonErrors(JSONObject response, boolean showToast) {
        super.showJsonErrors(response, showToast);
        // Only the first error message of the response reaches onFailure, as
        // ApiErrors.getFirstErrorMessage extracts it.
        onFailure(com.veldatia.secret.api.ApiErrors.getFirstErrorMessage(response));
    }

    @Override
    public void onErrorDetails(String errMsg, boolean hasErrors, int errorCode) {
        super.onErrorDetails(errMsg, hasErrors, errorCode);
        onFailure(errMsg);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // onFinish runs after the base dispatchResult work has completed.
        onFinish();
    }
}
