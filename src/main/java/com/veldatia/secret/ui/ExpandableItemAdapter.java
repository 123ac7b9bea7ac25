package com.veldatia.secret.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.network.RequestParams;
import com.veldatia.secret.util.ToastUtils;

/**
 * Pays an order through Ping++: asks the server for the charge of the order (PaymentCallback
 * starts the payment screen with it, request code 1), then reads the screen's answer; only a
 * "success" pay_result counts as paid.
 */
public class ExpandableItemAdapter {
    /** The pay channel goes in the query: the common body parameters carry the app's "channel". */
    public static final String CHARGE_PATH = "/api/v1/orders/%d/charge?channel=%s";
    public static final String PAY_SUCCESS = "success";
    Activity activity;
    PaymentCallback paymentCallback;

    public ExpandableItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setPaymentCallback(PaymentCallback callback) {
        this.paymentCallback = callback;
    }

    /**
     * The channel defaults to "alipay".
     */
    public void pay(int orderId) {
        payWithType(orderId, "alipay");
    }

    public void payWithType(int orderId, String channel) {
        // The fully qualified name picks the top-level PaymentCallback class, not the nested
        // listener interface of the same name. For example, order 42 with "wx" gives
        // /api/v1/orders/42/charge?channel=wx, and the body is empty.
        ApiClient.getInstance("one").post(String.format(CHARGE_PATH, orderId, channel), new RequestParams(),
                new com.veldatia.secret.ui.PaymentCallback(this, activity), activity);
    }

    /**
     * A null intent, a missing extra or any value but "success" counts as a failure. "cancel" only
     * changes which toast is shown.
     */
    public void handlePayResult(Intent data) {
        String result = data == null ? null : data.getStringExtra("pay_result");
        if (TextUtils.equals(PAY_SUCCESS, result)) {
            if (paymentCallback != null) {
                paymentCallback.onPaySuccess();
            }
            return;
        }
        ToastUtils.showShortToast(TextUtils.equals("cancel", result) ? "支付已取消" : "支付失败");
        if (paymentCallback != null) {
            paymentCallback.onPayFailure();
        }
    }

    public interface PaymentCallback {
        void onPaySuccess();

        void onPayFailure();
    }
}
