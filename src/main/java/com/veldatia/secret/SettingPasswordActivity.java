/*
 * Asks for a new password twice. When it is non-empty and both entries match exactly, it shows a
 * loading state and sends the password through AccountApi.setPassword with a SetPasswordCallback
 * built with this activity.
 */
package com.veldatia.secret;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.util.ToastUtils;

/**
 * Gives a password to an account that has none yet (user type 1, e.g. made by Weibo or WeChat
 * sign-in).
 */
public class SettingPasswordActivity extends ToolbarActivity implements View.OnClickListener {
    EditText mEtPassword;
    EditText mEtPasswordConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingPasswordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_setting_password));
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mEtPasswordConfirm = (EditText) findViewById(R.id.et_password_confirm);
        // The commit button is the only view given this listener, so onClick does not check the
        // view id.
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Neither entry is trimmed, so the comparison counts spaces. The blank check comes first,
        // so an empty password reports blank rather than mismatch even when the confirmation
        // differs.
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToastById(R.string.password_cannot_blank);
        } else if (!password.equals(mEtPasswordConfirm.getText().toString())) {
            ToastUtils.showShortToastById(R.string.account_password_mismatch);
        } else {
            showLoading();
            AccountApi.setPassword(password, this, new SetPasswordCallback(this, this));
        }
    }
}
