/*
 * Reads the current and the new password from two inputs. When either is empty it shows one toast.
 * Otherwise it shows the loading state and passes both values to AccountApi.changePassword, with
 * ChangePasswordCallback handling the reply.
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
 * Replaces the password, given the current one.
 */
public class ChangePasswordActivity extends ToolbarActivity implements View.OnClickListener {
    EditText mEtOldPassword;
    EditText mEtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    /**
     * Started without asking for a result, so the caller gets nothing back.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_change_password));
        mEtOldPassword = (EditText) findViewById(R.id.et_old_password);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Neither password is trimmed, so leading or trailing spaces stay part of the value sent.
        String oldPassword = mEtOldPassword.getText().toString();
        String password = mEtPassword.getText().toString();
        // One check covers both inputs, and the same toast appears whichever one is empty.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password)) {
            ToastUtils.showShortToastById(R.string.password_cannot_blank);
        } else {
            showLoading();
            AccountApi.changePassword(oldPassword, password, this, new ChangePasswordCallback(this, this));
        }
    }
}
