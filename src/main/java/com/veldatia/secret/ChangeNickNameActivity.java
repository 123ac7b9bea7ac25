/*
 * Prefills an input with the nickname passed in by the caller. The commit button trims the input,
 * rejects a blank result with a toast, and otherwise shows the loading state. It then sends the
 * value to SecretApi.updateProfile under the field name "nick_name", leaving the outcome to
 * ChangeNickNameCallback.
 */
package com.veldatia.secret;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.util.ToastUtils;

/**
 * Edits the nickname; the new one goes back to the caller as "extra_cellphone".
 */
public class ChangeNickNameActivity extends ToolbarActivity implements View.OnClickListener {
    static final String EXTRA_NICK_NAME = "extra_nick_name";

    EditText etAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }

    /**
     * The caller picks the request code, unlike the other start helpers nearby, which use 1 or no
     * result at all.
     */
    public static void start(Activity activity, String nickName, int requestCode) {
        Intent intent = new Intent(activity, ChangeNickNameActivity.class);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_change_nick_name));
        etAccount = (EditText) findViewById(R.id.et_account);
        // A missing extra gives null here, which leaves the field empty.
        etAccount.setText(getIntent().getStringExtra(EXTRA_NICK_NAME));
        // Only the commit button uses this listener, so onClick does not check the view id.
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String nickName = etAccount.getText().toString().trim();
        // Trimming comes first, so an input of only spaces counts as blank.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShortToastById(R.string.account_nick_name_blank);
            return;
        }
        showLoading();
        SecretApi.updateProfile(this, "nick_name", nickName, new ChangeNickNameCallback(this, this));
    }
}
