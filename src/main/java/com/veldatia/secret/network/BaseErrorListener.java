/*
 * Turns a Volley failure into a user-visible long toast, then hands the error to the subclass's
 * onError. When the failure carries a response body, the body is decoded as a JSON object and the
 * first API error message replaces the error. A JSON body with no errors gets a generic network
 * message, and a body that is not JSON leaves the original error unchanged.
 */
package com.veldatia.secret.network;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldatia.secret.api.ApiErrors;
import com.veldatia.secret.util.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseErrorListener implements Response.ErrorListener {

	static final String TAG = BaseErrorListener.class.getSimpleName();

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error.networkResponse != null && error.networkResponse.data != null) {
			try {
				List<ApiErrors> errors = ApiErrors.parseErrors(new JSONObject(new String(error.networkResponse.data)));
				if (errors != null && errors.size() > 0) {
					error = new VolleyError(errors.get(0).message);
				} else {
					error = new VolleyError("网络出错啦~");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (error != null) {
			// Falls back to the generic network message when the error has no message text, so the
			// toast is never blank.
			ToastUtils.showLongToast(TextUtils.isEmpty(error.getMessage()) ? "网络出错啦~" : error.getMessage());
		}
		onError(error);
	}

	public abstract void onError(VolleyError error);
}
