/*
 * Binds VipActivity's single button. btn_vip is required, stored in mBtnVip and given a listener
 * built from this binder and the target. unbind clears only the field.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

public class VipActivity$$ViewBinder<T extends VipActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_vip, "field 'mBtnVip' and method 'onClick'");
        target.mBtnVip = finder.castView(view, R.id.btn_vip, "field 'mBtnVip'");
        view.setOnClickListener(new VipClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mBtnVip = null;
    }
}
