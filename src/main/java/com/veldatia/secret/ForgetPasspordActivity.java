/*
 * Takes a cellphone number from one input and checks it with PhoneUtils.isValidMobile. It then
 * shows the loading state and calls AccountApi.forgetPassword, with ForgetPasswordCallback
 * handling the reply.
 */
package com.veldatia.secret;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.util.PhoneUtils;
import com.veldatia.secret.util.ToastUtils;

/**
 * Asks for the account's cellphone and has a reset code sent to it; ForgetPasswordCallback then
 * opens ResetPasswordActivity.
 */
public class ForgetPasspordActivity extends ToolbarActivity implements View.OnClickListener {
    EditText mEtCellphone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_forget_password));
        mEtCellphone = (EditText) findViewById(R.id.et_cellphone);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The number is trimmed before validation, so surrounding spaces do not make it invalid.
        String cellphone = mEtCellphone.getText().toString().trim();
        if (!PhoneUtils.isValidMobile(cellphone)) {
            // Invalid input stops here, before the loading state is shown.
            ToastUtils.showShortToastById(R.string.wrong_phonenum);
            return;
        }
        showLoading();
        AccountApi.forgetPassword(cellphone, this, new ForgetPasswordCallback(this, this));
    }
}
