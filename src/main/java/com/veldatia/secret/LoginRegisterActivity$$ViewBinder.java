/*
 * Wires the login/register screen: the login and register tabs are stored in fields and also
 * receive click listeners. The forgot-password and question targets receive listeners only. unbind
 * clears the two tab fields.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the two tabs and the four click targets of activity_login_register.
 */
public class LoginRegisterActivity$$ViewBinder<T extends LoginRegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each tab is looked up once and used both as a stored field and as a click target.
        view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
        target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
        view.setOnClickListener(new LoginRegisterLoginTabClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
        target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
        view.setOnClickListener(new LoginRegisterRegisterTabClickListener(this, target));
        // These two targets keep no field; findRequiredView still throws if either id is missing.
        view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view.setOnClickListener(new LoginRegisterForgetPasswordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_question, "method 'onClick'");
        view.setOnClickListener(new LoginRegisterQuestionClickListener(this, target));
    }

    /**
     * The listeners stay on the views; only the two tab fields are cleared.
     */
    @Override public void unbind(T target) {
        target.mTvLogin = null;
        target.mTvRegister = null;
    }
}
