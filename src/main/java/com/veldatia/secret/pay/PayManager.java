/*
 * Turns a pay_id and a channel index into a paid fee. pay posts to the charge path, and its
 * handler adds a headless ResultFragment to the activity and starts the Ping++ payment screen from
 * that fragment with the returned charge. The screen's answer reaches the fragment's
 * onActivityResult, which hands it to onResult of the manager that created it and then removes the
 * fragment. onResult calls moveToNextPage on success; otherwise it shows a toast and calls
 * onPayCancelled.
 */
package com.veldatia.secret.pay;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.pingplusplus.android.PaymentActivity;
import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;
import com.veldatia.secret.ui.ExpandableItemAdapter;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

/**
 * Pays a fee order (the spokesperson application) through Ping++, like the goods orders: the
 * server's charge goes to the payment screen, whose answer comes back to a small fragment of
 * the activity. Only a "success" pay_result moves on.
 */
public class PayManager {
    private static final String[] CHANNELS = {"upacp", "alipay", "wx"};
    private final FragmentActivity activity;
    private PayCallback callback;

    public PayManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /** channel: 0 union pay, 1 alipay, 2 wechat. */
    public void pay(int payId, int channel) {
        // An out-of-range channel falls back to index 1: channel 5 or -1 gives "alipay", and
        // channel 2 gives "wx".
        String pay = CHANNELS[channel >= 0 && channel < CHANNELS.length ? channel : 1];
        ApiClient.getInstance("one").post(String.format(ExpandableItemAdapter.CHARGE_PATH, payId, pay), new RequestParams(),
                new JsonResponseHandler(activity) {
                    @Override
                    public void onJsonObject(JSONObject response) {
                        super.onJsonObject(response);
                        ResultFragment fragment = new ResultFragment();
                        fragment.manager = PayManager.this;
                        activity.getSupportFragmentManager().beginTransaction().add(fragment, "pay").commitAllowingStateLoss();
                        // Runs the add at once so the fragment is attached before it starts an
                        // activity; a fragment that is not attached cannot start one.
                        activity.getSupportFragmentManager().executePendingTransactions();
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        // The charge is read from the response's "url" field; optString gives an
                        // empty string when it is missing.
                        intent.putExtra(PaymentActivity.EXTRA_CHARGE, response.optString("url"));
                        fragment.startActivityForResult(intent, 1);
                    }
                }, activity);
    }

    void onResult(Intent data) {
        // A missing result intent counts as a failure, and so does any pay_result other than
        // success or cancel.
        String result = data == null ? null : data.getStringExtra("pay_result");
        if (TextUtils.equals(ExpandableItemAdapter.PAY_SUCCESS, result)) {
            if (callback != null) {
                callback.moveToNextPage();
            }
            return;
        }
        ToastUtils.showShortToast(TextUtils.equals("cancel", result) ? "支付已取消" : "支付失败");
        if (callback != null) {
            callback.onPayCancelled();
        }
    }

    /** Receives the payment screen's answer for the manager, then leaves. */
    public static class ResultFragment extends Fragment {
        /**
         * Set only by pay; a fragment that the system recreates has it null, which is why
         * onActivityResult checks it first.
         */
        PayManager manager;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (manager != null) {
                manager.onResult(data);
            }
            // The fragment is removed even when there is no manager, so no fragment is left behind
            // after a payment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public interface PayCallback {
        void moveToNextPage();

        void onPayCancelled();
    }
}
