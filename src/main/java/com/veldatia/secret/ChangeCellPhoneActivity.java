package com.veldatia.secret;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.util.PhoneUtils;
import com.veldatia.secret.util.ToastUtils;

/**
 * Binds a cellphone to the account, or replaces the bound one: a code is sent to the new number
 * and then verified. A number bound to another account is taken over only after the user
 * confirms (changeType 1). The new number goes back to the caller as "extra_cellphone".
 */
public class ChangeCellPhoneActivity extends ToolbarActivity implements Handler.Callback {
    static final String EXTRA_CELLPHONE = "extra_cellphone";
    static final int MSG_COUNTDOWN = 1;

    @Bind(R.id.tv_current_cellphone)
    TextView mTvCurrentCellphone;
    @Bind(R.id.et_cellphone)
    EditText mEtCellphone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_send_code)
    TextView mTvSendCode;

    /** 0 asks for a code; 1 also takes the number over from the account it is bound to. */
    int     changeType;
    boolean isVerified;
    private boolean codeSent;
    private int seconds;
    /**
     * Created with this activity as the callback, so MSG_COUNTDOWN messages arrive in
     * handleMessage on the thread that built the activity.
     */
    private final Handler countdownHandler = new Handler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_cellphone;
    }

    /**
     * Opened for result (request code 1) to bind a number.
     */
    public static void start(Activity activity) {
        // The caller must match request code 1 when it reads the result.
        activity.startActivityForResult(new Intent(activity, ChangeCellPhoneActivity.class), 1);
    }

    /**
     * Opened for result (request code 1) with the number bound now.
     */
    public static void start(Activity activity, String cellphone) {
        Intent intent = new Intent(activity, ChangeCellPhoneActivity.class);
        intent.putExtra(EXTRA_CELLPHONE, cellphone);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String cellphone = getIntent().getStringExtra(EXTRA_CELLPHONE);
        // An empty or missing extra means no number is bound yet. The screen then uses the bind
        // title and leaves the current number blank.
        boolean bound = !TextUtils.isEmpty(cellphone);
        setTitleText(getString(bound ? R.string.title_activity_change_cellphone : R.string.title_activity_bind_cellphone));
        mTvCurrentCellphone.setText(bound ? getString(R.string.account_current_cellphone, cellphone) : "");
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed, so none of them touches views after the screen is
        // gone.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
        super.onDestroy();
    }

    @OnClick({R.id.tv_send_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The send button always resets to type 0, so a takeover applies only to a request
                // the user confirmed.
                changeType = 0;
                requestVerifyCode();
                break;
            case R.id.btn_commit:
                String cellphone = mEtCellphone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                // The number is checked before the code, so only one toast shows.
                if (!PhoneUtils.isValidMobile(cellphone)) {
                    ToastUtils.showShortToastById(R.string.wrong_phonenum);
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToastById(R.string.account_captcha_blank);
                } else {
                    showLoading();
                    AccountApi.verifyCellphone(cellphone, code, this, new VerifyCellPhoneCallback(this, this, cellphone));
                }
                break;
        }
    }

    void requestVerifyCode() {
        String cellphone = mEtCellphone.getText().toString().trim();
        // An invalid number stops here, before the loading indicator appears.
        if (!PhoneUtils.isValidMobile(cellphone)) {
            ToastUtils.showShortToastById(R.string.wrong_phonenum);
            return;
        }
        showLoading();
        AccountApi.sendCellphoneCaptcha(cellphone, changeType, this, new ChangeCellPhoneCallback(this, this));
    }

    /**
     * The code request has ended: the send button counts down before it can be used again.
     */
    void finishVerify() {
        hideLoading();
        // Once codeSent is set, back press asks before leaving.
        codeSent = true;
        // The first tick runs at once and then one runs per second. The label shows 60 down to 1,
        // and the button is enabled again about 60 seconds later.
        seconds = 60;
        mTvSendCode.setEnabled(false);
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (seconds > 0) {
            // Post-decrement: the current value is shown, then lowered for the next tick.
            mTvSendCode.setText(getString(R.string.account_captcha_countdown, seconds--));
            countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
        } else {
            mTvSendCode.setText(R.string.mobile_check_captcha);
            mTvSendCode.setEnabled(true);
        }
        return true;
    }

    void showAlreadyBoundDialog() {
        hideLoading();
        new AlertDialog.Builder(this)
                .setMessage(R.string.account_cellphone_bound_message)
                .setPositiveButton(R.string.account_cellphone_bind_anyway, new ChangeCellPhoneConfirmListener(this))
                .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                .show();
    }

    /**
     * Once a code was sent, leaving before it is verified asks first.
     */
    @Override
    public void onBackPressed() {
        // Back leaves without asking when no code was sent or the number is already verified.
        if (codeSent && !isVerified) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.account_cellphone_leave_message)
                    .setPositiveButton(R.string.commit, new FinishActivityDialogListener(this))
                    .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
