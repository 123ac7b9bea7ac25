package com.veldatia.secret;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.util.ThirdPartyLogin;

/**
 * The signed-out entry: a login tab and a register tab over one content frame, with links to the
 * forgotten-password screen and the common questions. Both tabs sign in through thirdPartyLogin,
 * whose handlers open MainActivity and finish this screen.
 */
public class LoginRegisterActivity extends BaseActivity {
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.tv_register)
    TextView mTvRegister;

    ThirdPartyLogin thirdPartyLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        ButterKnife.bind(this);
        // Created before showTab so the first LoginFragment can reach it from its onClick.
        thirdPartyLogin = new ThirdPartyLogin(this);
        // The screen always opens on the login tab.
        showTab(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Weibo and WeChat sign-in results come back through this activity.
        thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget_password, R.id.tv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                showTab(true);
                break;
            case R.id.tv_register:
                showTab(false);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasspordActivity.class));
                break;
            case R.id.tv_question:
                QuestionActivity.start(this, false);
                break;
        }
    }

    /**
     * Puts a fresh login or register fragment in the frame and highlights its tab.
     */
    void showTab(boolean login) {
        // A new fragment each time, so switching tabs, even to the one already shown, drops
        // whatever was typed in it.
        Fragment fragment = login ? new LoginFragment() : new RegisterFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        mTvLogin.setSelected(login);
        mTvRegister.setSelected(!login);
        mTvLogin.setTextColor(getResources().getColor(login ? R.color.colorAccent : R.color.color_light));
        mTvRegister.setTextColor(getResources().getColor(login ? R.color.color_light : R.color.colorAccent));
    }
}
