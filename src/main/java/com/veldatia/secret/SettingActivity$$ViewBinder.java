/*
 * Wires a SettingActivity to its layout. bind finds each required view in source through the
 * Finder and casts three of them into the activity's fields. It then gives fourteen rows and the
 * log-out button each their own listener object, built with this binder and the target. unbind
 * later clears only those three view fields, and the click listeners stay attached to their views.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds activity_setting: the avatar, name and cache size, and the fifteen rows, each with its own
 * debounced listener into SettingActivity.onClick.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an exception naming the quoted field or method when the id is
     * absent from source, so every id used here must exist in the activity's layout. castView then
     * casts the found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; after the first three, the view is needed only
        // long enough to attach its listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
        target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
        // From here each id gets a distinct listener class rather than a shared one. The ids are
        // the same fifteen listed in SettingActivity's @OnClick, whose switch picks the action by
        // view id.
        view = finder.findRequiredView(source, R.id.rl_profile, "method 'onClick'");
        view.setOnClickListener(new SettingProfileClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_account, "method 'onClick'");
        view.setOnClickListener(new SettingAccountClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_order, "method 'onClick'");
        view.setOnClickListener(new SettingOrderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
        view.setOnClickListener(new SettingCouponClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_message, "method 'onClick'");
        view.setOnClickListener(new SettingMessageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
        view.setOnClickListener(new SettingWeightClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_vip, "method 'onClick'");
        view.setOnClickListener(new SettingVipClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_fitness, "method 'onClick'");
        view.setOnClickListener(new SettingFitnessClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_notification, "method 'onClick'");
        view.setOnClickListener(new SettingNotificationClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
        view.setOnClickListener(new SettingClearCacheClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_question, "method 'onClick'");
        view.setOnClickListener(new SettingQuestionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
        view.setOnClickListener(new SettingContactClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_score, "method 'onClick'");
        view.setOnClickListener(new SettingScoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_about, "method 'onClick'");
        view.setOnClickListener(new SettingAboutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        view.setOnClickListener(new SettingLogoutClickListener(this, target));
    }

    /**
     * Only the three fields are nulled, so the activity stops holding these views; the listeners
     * set on the rows and the button are left in place.
     */
    @Override public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvUserName = null;
        target.mTvCacheSize = null;
    }
}
