/*
 * Wires AccountSettingActivity to its layout. bind() looks up four TextViews and stores them in
 * the target's fields, then gives four row containers their click listeners. ButterKnife's
 * findRequiredView fails with the quoted description if an id is absent from the source. unbind()
 * clears only the four field references and leaves the listeners on the views.
 */
package com.veldatia.secret;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_celllphone, "field 'mTvCellphone'");
        target.mTvCellphone = finder.castView(view, R.id.tv_celllphone, "field 'mTvCellphone'");
        view = finder.findRequiredView(source, R.id.tv_password, "field 'mTvPassword'");
        target.mTvPassword = finder.castView(view, R.id.tv_password, "field 'mTvPassword'");
        view = finder.findRequiredView(source, R.id.tv_bind_weibo, "field 'mTvBindWeibo'");
        target.mTvBindWeibo = finder.castView(view, R.id.tv_bind_weibo, "field 'mTvBindWeibo'");
        view = finder.findRequiredView(source, R.id.tv_bind_wechat, "field 'mTvBindWechat'");
        target.mTvBindWechat = finder.castView(view, R.id.tv_bind_wechat, "field 'mTvBindWechat'");
        // The rows get listeners but are not stored as fields, so unbind() has nothing of theirs
        // to clear.
        view = finder.findRequiredView(source, R.id.rl_celllphone, "method 'onClick'");
        view.setOnClickListener(new AccountSettingCellphoneClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_password, "method 'onClick'");
        view.setOnClickListener(new AccountSettingPasswordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_bind_weibo, "method 'onClick'");
        // The Weibo and WeChat rows get listeners of the same class built with the same arguments.
        // The two differ only by the view the click arrives with, which
        // AccountSettingActivity.onClick switches on.
        view.setOnClickListener(new AccountSettingBindClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_bind_wechat, "method 'onClick'");
        view.setOnClickListener(new AccountSettingBindClickListener(this, target));
    }

    /**
     * The four nulled fields match the four fields assigned in bind(), one for one.
     */
    @Override public void unbind(T target) {
    target.mTvCellphone = null;
    target.mTvPassword = null;
    target.mTvBindWeibo = null;
    target.mTvBindWechat = null;
    }
}
