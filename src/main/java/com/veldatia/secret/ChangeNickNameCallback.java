/*
 * Handles the server reply to a nickname change. It returns the edited text to the caller on
 * success and hides the loading indicator once the base class has dispatched the result.
 */
package com.veldatia.secret;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veldatia.secret.model.User;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class ChangeNickNameCallback extends JsonResponseHandler {
    final ChangeNickNameActivity activity;

    ChangeNickNameCallback(ChangeNickNameActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        // Only a reply that User.parse turns into a non-null user counts as success. Otherwise the
        // screen stays open with its input unchanged.
        User user = User.parse(responseJson);
        if (user != null) {
            Intent data = new Intent();
            // The trimmed field text is returned under the key "extra_cellphone"; the caller must
            // read it with that exact key.
            data.putExtra("extra_cellphone", activity.etAccount.getText().toString().trim());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    @Override
    public void dispatchResult() {
        // The base dispatch runs first and the spinner is hidden after it.
        super.dispatchResult();
        activity.hideLoading();
    }
}
