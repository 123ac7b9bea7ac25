package com.veldatia.secret;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.fragment.BaseFragment;
import com.veldatia.secret.util.KeyboardUtils;
import com.veldatia.secret.util.PhoneUtils;
import com.veldatia.secret.util.ToastUtils;

/**
 * Signs up with a cellphone: a code is sent by SMS or voice call (SendCaptchaCallback keeps its token
 * and starts the countdown), then the code is verified (VerifyCaptchaCallback) and the account is
 * created with the user name and password, which also signs in.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener, Handler.Callback {
    static final int MSG_COUNTDOWN = 272;

    EditText mEtPhone;
    EditText mEtCaptcha;
    EditText mEtUsername;
    EditText mEtPassword;
    TextView mBtCaptcha;
    TextView mTvVoiceCaptcha;

    /** The number the code was sent to, and the token the server gave for that code. */
    String phone;
    String token;
    final Handler        countdownHandler = new Handler(this);
    final AccountCreator accountCreator   = new AccountCreator();
    private int seconds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        mEtPhone = (EditText) view.findViewById(R.id.et_phone);
        mEtCaptcha = (EditText) view.findViewById(R.id.et_captcha);
        mEtUsername = (EditText) view.findViewById(R.id.et_username);
        mEtPassword = (EditText) view.findViewById(R.id.et_password);
        mBtCaptcha = (TextView) view.findViewById(R.id.bt_captcha);
        mTvVoiceCaptcha = (TextView) view.findViewById(R.id.tv_voice_captcha);
        mBtCaptcha.setOnClickListener(this);
        mTvVoiceCaptcha.setOnClickListener(this);
        view.findViewById(R.id.btn_register).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countdownHandler.removeMessages(MSG_COUNTDOWN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_captcha:
            case R.id.tv_voice_captcha:
                String number = mEtPhone.getText().toString().trim();
                if (!PhoneUtils.isValidMobile(number)) {
                    ToastUtils.showShortToastById(R.string.wrong_phonenum);
                    return;
                }
                phone = number;
                showLoading();
                AccountApi.sendCaptcha(phone, view.getId() == R.id.tv_voice_captcha, getActivity(),
                        new SendCaptchaCallback(this, getActivity()));
                break;
            case R.id.btn_register:
                String code = mEtCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShortToastById(R.string.account_captcha_first);
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToastById(R.string.account_captcha_blank);
                } else if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
                    ToastUtils.showShortToastById(R.string.username_cannot_blank);
                } else if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
                    ToastUtils.showShortToastById(R.string.password_cannot_blank);
                } else {
                    KeyboardUtils.hideKeyboard(getActivity());
                    showLoading();
                    AccountApi.verifyCaptcha(phone, token, code, getActivity(),
                            new VerifyCaptchaCallback(this, getActivity(), phone));
                }
                break;
        }
    }

    /**
     * Disables both code buttons for 60 seconds, counting down on the SMS one; VerifyCaptchaCallback
     * or the last tick enables them again.
     */
    void startCountdown() {
        seconds = 60;
        mBtCaptcha.setEnabled(false);
        mTvVoiceCaptcha.setEnabled(false);
        mBtCaptcha.setTextColor(getResources().getColor(R.color.color_light));
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_COUNTDOWN) {
            return false;
        }
        if (seconds > 0) {
            mBtCaptcha.setText(getString(R.string.account_captcha_countdown, seconds--));
            countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
        } else {
            mBtCaptcha.setText(R.string.mobile_check_captcha);
            mBtCaptcha.setTextColor(getResources().getColor(R.color.color_link));
            mBtCaptcha.setEnabled(true);
            mTvVoiceCaptcha.setEnabled(true);
        }
        return true;
    }

    /**
     * The step after a verified code: creates the account for that cellphone.
     */
    class AccountCreator {
        void createAccount(String phone, String token, String mobile) {
            ((LoginRegisterActivity) getActivity()).thirdPartyLogin.register(
                    mEtUsername.getText().toString().trim(), mEtPassword.getText().toString(), mobile);
        }
    }
}
