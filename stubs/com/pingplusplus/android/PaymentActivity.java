// Stand-in for the Ping++ payment screen: takes no payment and always answers unpaid ("cancel"),
// or "invalid" without a charge; only a test's own setPaidForTest(true) makes it answer "success".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static boolean paidForTest;

    /** For tests only. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        Intent result = new Intent();
        if (TextUtils.isEmpty(charge)) {
            result.putExtra("pay_result", "invalid");
            result.putExtra("error_msg", "charge is empty");
        } else if (paidForTest) {
            result.putExtra("pay_result", "success");
        } else {
            result.putExtra("pay_result", "cancel");
            result.putExtra("error_msg", "no payment service");
        }
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
