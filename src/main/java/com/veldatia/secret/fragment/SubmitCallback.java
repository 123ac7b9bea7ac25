/*
 * Handles the server's answer to a submitted application: a good JSON object becomes a PayEvent on
 * the default EventBus and moves the pager on by one page, and the host's loading indicator is
 * hidden when the result is dispatched.
 */
package com.veldatia.secret.fragment;

import android.content.Context;

import com.veldatia.secret.BaseActivity;
import com.veldatia.secret.event.PayEvent;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * The application was accepted: the fee to pay goes to the pay page, which comes next.
 */
class SubmitCallback extends JsonResponseHandler {
    final ApplyInfoFragment fragment;
    final Context context;

    SubmitCallback(ApplyInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // A missing pay_id or price is posted as -1.
        EventBus.getDefault().post(new PayEvent(json.optInt("pay_id", -1), (float) json.optDouble("price", -1)));
        if (fragment.pager != null) {
            fragment.pager.setCurrentItem(fragment.pager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // Only a BaseActivity host has a loading indicator to hide; other contexts are left alone.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }
}
