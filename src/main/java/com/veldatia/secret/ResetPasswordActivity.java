/*
 * Collects a cellphone number, a verification code and a new password. Once the code and the
 * password are non-empty, it shows a loading state and sends all three through
 * AccountApi.resetPassword, with the reply going to a ResetPasswordCallback built with this
 * activity. The views are looked up in onCreate, so onClick relies on onCreate having run first.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.util.ToastUtils;

/**
 * Sets a new password with the code sent to the account's cellphone.
 */
public class ResetPasswordActivity extends ToolbarActivity implements View.OnClickListener {
    EditText mEtCellphone;
    EditText mEtCode;
    EditText mEtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_reset_password));
        mEtCellphone = (EditText) findViewById(R.id.et_cellphone);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The code is trimmed but the password is taken as typed, so spaces around a password are
        // kept and a password of only spaces passes the blank check.
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToastById(R.string.account_captcha_blank);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToastById(R.string.password_cannot_blank);
        } else {
            showLoading();
            AccountApi.resetPassword(mEtCellphone.getText().toString().trim(), code, password, this,
                    new ResetPasswordCallback(this, this));
        }
    }
}
