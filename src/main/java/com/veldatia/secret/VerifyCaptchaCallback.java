package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.DebugLog;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

/**
 * Handles the code-verify reply and always returns both captcha buttons to their enabled, idle
 * state.
 */
class VerifyCaptchaCallback extends JsonResponseHandler {
    final RegisterFragment fragment;
    final String mobile;

    /**
     * mobile is passed on unchanged to createAccount, next to the fragment's own phone field.
     */
    VerifyCaptchaCallback(RegisterFragment fragment, Context context, String mobile) {
        super(context);
        this.fragment = fragment;
        this.mobile = mobile;
    }

    @Override
    public void dispatchResult() {
        this.fragment.hideLoading();
        this.fragment.mBtCaptcha.setText(R.string.mobile_check_captcha);
        this.fragment.mBtCaptcha.setTextColor(this.fragment.mBtCaptcha.getResources().getColor(R.color.color_link));
        this.fragment.mBtCaptcha.setEnabled(true);
        this.fragment.mTvVoiceCaptcha.setText(R.string.mobile_check_voice_captcha);
        this.fragment.mTvVoiceCaptcha.setEnabled(true);
        // Clears pending countdown messages, so the buttons just re-enabled are not overwritten by
        // a later tick.
        this.fragment.countdownHandler.removeMessages(RegisterFragment.MSG_COUNTDOWN);
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        // Only a reply with a token, while the fragment is still attached, moves on to
        // createAccount, passing the fragment's phone, the token and the mobile given at
        // construction.
        if (object.has("token") && this.fragment.getActivity() != null) {
            this.fragment.accountCreator.createAccount(this.fragment.phone, object.optString("token"), this.mobile);
        }
    }

    /**
     * Logs the message as well as showing it, so it remains in the debug log after the toast
     * fades.
     */
    @Override
    public void showToast(String message) {
        DebugLog.logInfo("error : ", message);
        ToastUtils.showShortToast(message);
    }
}
