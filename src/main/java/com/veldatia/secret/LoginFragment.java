/*
 * Inflates the login layout, binds its views, and checks the radio button for the current build
 * type. The environment group is shown only when BuildConfig.DEBUG is set. Clicks go through the
 * host LoginRegisterActivity's thirdPartyLogin: account login with the trimmed user name and raw
 * password, or Sina and WeChat logins. The last target toggles password visibility.
 */
package com.veldatia.secret;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.fragment.BaseFragment;
import com.veldatia.secret.util.BuildTypeUtils;
import com.veldatia.secret.util.ChannelUtils;
import com.veldatia.secret.util.KeyboardUtils;
import com.veldatia.secret.util.ThirdPartyLogin;
import com.veldatia.secret.util.ToastUtils;

/**
 * Logs in with a user name or cellphone and a password, or with Weibo or WeChat. The environment
 * radio group is shown in debug builds only.
 */
public class LoginFragment extends BaseFragment {
    @Bind(R.id.et_username)
    EditText    mEtUsername;
    @Bind(R.id.et_password)
    EditText    mEtPassword;
    @Bind(R.id.rg_environment)
    RadioGroup  mRgEnvironment;
    @Bind(R.id.rb_qa)
    RadioButton mRbQa;
    @Bind(R.id.rb_rc)
    RadioButton mRbRc;
    @Bind(R.id.rb_pro)
    RadioButton mRbPro;

    /**
     * Starts false, so the first tap switches the password to visible text.
     */
    private boolean passwordShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding here pairs with ButterKnife.unbind in onDestroyView, which clears the fields
        // when the view goes away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String type = BuildTypeUtils.getBuildType();
        (BuildTypeUtils.TYPE_QA.equals(type) ? mRbQa : BuildTypeUtils.TYPE_RC.equals(type) ? mRbRc : mRbPro).setChecked(true);
        // The listener is added after setChecked, so the initial selection does not trigger it.
        mRgEnvironment.setOnCheckedChangeListener(new EnvironmentRadioListener(this));
        mRgEnvironment.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_weibo, R.id.tv_wechat, R.id.tv_show_password})
    public void onClick(View view) {
        // The cast requires the host to be LoginRegisterActivity; any other host throws a
        // ClassCastException.
        ThirdPartyLogin login = ((LoginRegisterActivity) getActivity()).thirdPartyLogin;
        switch (view.getId()) {
            case R.id.btn_login:
                KeyboardUtils.hideKeyboard(getActivity());
                // The user name is trimmed but the password is not, so spaces in the password are
                // kept.
                login.loginWithAccount(mEtUsername.getText().toString().trim(), mEtPassword.getText().toString());
                break;
            case R.id.tv_weibo:
                // The loading state is shown before the Sina login starts, and LoginSinaCallback
                // receives the host activity.
                showLoading();
                login.loginWithSina(AccountApi.connectionLoginPath, new LoginSinaCallback(this, getActivity()));
                break;
            case R.id.tv_wechat:
                // The WeChat check runs before showLoading, so a missing app gives only a toast
                // and leaves no spinner showing.
                if (!ChannelUtils.isPackageInstalled(getActivity(), ChannelUtils.WECHAT_PACKAGE)) {
                    ToastUtils.showShortToastById(R.string.wechat_uninstall);
                    return;
                }
                showLoading();
                login.loginWithWeixin(AccountApi.connectionLoginPath, new LoginWeixinCallback(this, getActivity()));
                break;
            case R.id.tv_show_password:
                passwordShown = !passwordShown;
                // Switching between HideReturns and Password transformations shows or masks the
                // text.
                mEtPassword.setTransformationMethod(passwordShown ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the cursor back to the end of the text after the transformation is
                // swapped.
                mEtPassword.setSelection(mEtPassword.length());
                break;
        }
    }
}
