/*
 * Handles both the success and the failure callbacks of a Volley string request, turning the body
 * into JSON and routing it to overridable hooks. On success the trimmed body is logged and passed
 * to onRawResponse; a JSON object without an "errors" key goes to onJsonObject, one with "errors"
 * is shown as a toast, and an array is only logged. On failure a message is built from the error
 * body or the HTTP status, shown as a toast, and passed to onErrorDetails. Both paths end in
 * dispatchResult, which delivers any object stored earlier through setPendingObject to onResult.
 * Nothing happens at all while context is null.
 */
package com.veldatia.secret.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldatia.secret.api.ApiErrors;
import com.veldatia.secret.util.DebugLog;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResponseHandler implements Response.ErrorListener, Response.Listener<String> {
    private static final String TAG = JsonResponseHandler.class.getSimpleName();
    private JSONObject pendingObject;
    /**
     * Only ever set to true, never cleared, so a handler reused for another request still reports
     * errors from an earlier one.
     */
    private boolean hasErrors = false;
    private int errorCode;

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    private Context context;

    public JsonResponseHandler(Context context) {
        this.context = context;
    }

    /**
     * An empty body or a null context skips every hook, including dispatchResult.
     */
    public void handleResponse(String response) {
        String body = response.trim();
        if (!TextUtils.isEmpty(body) && context != null) {
            DebugLog.logWarning("Volley/Response", body);
            onRawResponse(body);

            Object result = null;
            try {
                // Only text that starts like JSON is parsed; any other body stays a plain String
                // and matches neither branch below. A parse failure leaves result null, so no hook
                // runs, but dispatchResult still does.
                if (body.startsWith("{") || body.startsWith("[")) {
                    result = new JSONTokener(body).nextValue();
                }
                result = result != null ? result : body;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (result instanceof JSONObject) {
                if (!((JSONObject) result).has("errors")) {
                    onJsonObject((JSONObject) result);
                } else {
                    hasErrors = true;
                    showJsonErrors((JSONObject) result, true);
                }
            } else if (result instanceof JSONArray) {
                logJsonArray((JSONArray) result);
            }

            // Runs whether or not the body held errors, so onResult fires for any non-empty
            // response once a pending object has been set.
            dispatchResult();

            return;
        }
    }

    public void onRawResponse(String response) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (context != null) {
            String errMsg = "网络异常，请检查网络稍后重试~";
            DebugLog.logInfo("Volley/ErrorResponse", errMsg);
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                if (response.data != null) {
                    DebugLog.logInfo(TAG, "Fail-->" + new String(error.networkResponse.data));
                }
                // The status-code mapping below runs only when the body parses as a JSON object; a
                // body that is not JSON, such as an HTML error page, keeps the default message
                // whatever the status.
                try {
                    JSONObject errorJson = new JSONObject(new String(response.data));
                    int statusCode = response.statusCode;
                    if (errorJson.has("errors")) { // Error codes
                        hasErrors = true;
                        errMsg = ApiErrors.getFirstErrorMessage(errorJson);
                        errorCode = ApiErrors.getFirstErrorCode(errorJson);
                    } else {
                        // A status of 200 or lower keeps the default message. For example, a 404
                        // whose body is {} yields "请求不合法~ 错误代码: 404", and a 503 falls into the
                        // last branch.
                        if (statusCode > 200 && statusCode < 400) {
                            errMsg = "请求重定向，请稍后重试~ 错误代码: " + statusCode;
                        } else if (statusCode >= 400 && statusCode < 500) {
                            errMsg = "请求不合法~ 错误代码: " + statusCode;
                        } else if (statusCode >= 500) {
                            errMsg = "服务器出错啦，请稍后重试~ 错误代码: " + statusCode;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            showToast(errMsg);

            // errorCode keeps whatever value it last held (0 if none was ever parsed), so callers
            // should read it only when hasErrors is true.
            onErrorDetails(errMsg, hasErrors, errorCode);

            dispatchResult();
        }
    }

    public void showJsonErrors(JSONObject response, boolean showToast) {
        if (showToast) {
            if (!TextUtils.isEmpty(ApiErrors.getFirstErrorMessage(response))) {
                ToastUtils.showShortToast(ApiErrors.getFirstErrorMessage(response));
            }
        }
    }

    public void onJsonObject(JSONObject response) {

    }

    public void logJsonArray(JSONArray response) {
        if (response != null) {
            DebugLog.logWtf(response.toString());
        }
    }

    public void showToast(String errMsg) {
        ToastUtils.showShortToast(errMsg);
    }

    /**
     * 出错时回调详细的错误信息
     *
     * @param errMsg    错误信息
     * @param hasErrors Json中是否有errors这个字段
     * @param errorCode 如果有errors，则errorCode的值代表一个具体的错误码
     */
    public void onErrorDetails(String errMsg, boolean hasErrors, int errorCode) {
    }

    /**
     * Does nothing until setPendingObject has stored a non-null object; after that the same object
     * is delivered again each time a response finishes.
     */
    public void dispatchResult() {
        if (context != null && pendingObject != null) {
            onResult(pendingObject);
        }
    }

    public void onResult(JSONObject response) {

    }

    public void setPendingObject(JSONObject pendingData) {
        pendingObject = pendingData;
    }
}
