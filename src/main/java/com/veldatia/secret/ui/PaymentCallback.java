package com.veldatia.secret.ui;

import android.content.Context;
import android.content.Intent;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.DebugLog;
import com.veldatia.secret.util.ToastUtils;
import com.pingplusplus.android.PaymentActivity;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * Handles the charge response: on success opens the payment screen, on a null body reports
 * failure; a failed charge request tells the adapter's callback the payment failed.
 */
class PaymentCallback extends JsonResponseHandler {
    final ExpandableItemAdapter adapter;

    PaymentCallback(ExpandableItemAdapter expandableItemAdapter, Context context) {
        super(context);
        this.adapter = expandableItemAdapter;
    }

    @Override
    public void onJsonObject(JSONObject responseBody) {
        super.onJsonObject(responseBody);
        // optString gives an empty string, not null, when "url" is missing, so the payment screen
        // still opens.
        String json = responseBody != null ? responseBody.optString("url") : null;
        if (responseBody == null) {
            ToastUtils.showShortToast("支付失败");
            // Records a payment_fail analytics event before returning.
            MobclickAgent.onEvent(this.adapter.activity, "payment_fail");
            return;
        }
        DebugLog.logDebug("charge", responseBody.toString());
        Intent intent = new Intent(this.adapter.activity, PaymentActivity.class);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", json);
        // Request code 1 identifies this result when it returns to the adapter's activity.
        this.adapter.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onErrorDetails(String errMsg, boolean hasErrors, int errorCode) {
        // The screen that asked to pay lets the user pay again.
        if (this.adapter.paymentCallback != null) {
            this.adapter.paymentCallback.onPayFailure();
        }
    }
}
