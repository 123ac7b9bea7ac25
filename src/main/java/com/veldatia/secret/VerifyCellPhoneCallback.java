/*
 * Completes cellphone verification. It marks the screen verified, records the binding in AppPrefs,
 * confirms with a toast, returns the phone number to the caller and closes the screen.
 * dispatchResult hides the loading indicator after the base dispatch.
 */
package com.veldatia.secret;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

class VerifyCellPhoneCallback extends JsonResponseHandler {
    final ChangeCellPhoneActivity activity;
    final String cellphone;

    VerifyCellPhoneCallback(ChangeCellPhoneActivity activity, Context context, String cellphone) {
        super(context);
        this.activity = activity;
        // The number is stored at construction, so the result carries the number that was verified
        // even if the input field changes afterwards.
        this.cellphone = cellphone;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        activity.isVerified = true;
        AppPrefs.setBindCellphone(true);
        ToastUtils.showShortToast("验证成功！");
        Intent data = new Intent();
        // Returned under ChangeCellPhoneActivity.EXTRA_CELLPHONE, the key callers must use to read
        // it.
        data.putExtra(ChangeCellPhoneActivity.EXTRA_CELLPHONE, cellphone);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        activity.hideLoading();
    }
}
