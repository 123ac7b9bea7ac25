/*
 * Wires the login fragment's views: the user name and password inputs, the environment radio group
 * with its three radio buttons, and listeners for the login, Weibo, WeChat and show-password
 * targets. Each click target gets its own listener object built from this binder and the fragment.
 * unbind clears the six stored fields.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds fragment_login: the two inputs, the environment radio group and the four click targets.
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, naming the quoted field or method, when an id is missing from the
     * inflated view, so all ten ids must be present.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.rg_environment, "field 'mRgEnvironment'");
        target.mRgEnvironment = finder.castView(view, R.id.rg_environment, "field 'mRgEnvironment'");
        // All three radio buttons are stored so that onViewCreated can check the one matching the
        // build type.
        view = finder.findRequiredView(source, R.id.rb_qa, "field 'mRbQa'");
        target.mRbQa = finder.castView(view, R.id.rb_qa, "field 'mRbQa'");
        view = finder.findRequiredView(source, R.id.rb_rc, "field 'mRbRc'");
        target.mRbRc = finder.castView(view, R.id.rb_rc, "field 'mRbRc'");
        view = finder.findRequiredView(source, R.id.rb_pro, "field 'mRbPro'");
        target.mRbPro = finder.castView(view, R.id.rb_pro, "field 'mRbPro'");
        // The four click targets have no fields; each gets a separate listener instance.
        view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view.setOnClickListener(new LoginFragmentLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
        view.setOnClickListener(new LoginFragmentWeiboClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
        view.setOnClickListener(new LoginFragmentWechatClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_show_password, "method 'onClick'");
        view.setOnClickListener(new LoginFragmentShowPasswordClickListener(this, target));
    }

    /**
     * Only the fields are nulled. The listeners stay on the views, which are discarded along with
     * the fragment's view.
     */
    @Override public void unbind(T target) {
        target.mEtUsername = null;
        target.mEtPassword = null;
        target.mRgEnvironment = null;
        target.mRbQa = null;
        target.mRbRc = null;
        target.mRbPro = null;
    }
}
