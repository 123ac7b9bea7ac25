package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds activity_notification_setting: the two switches and their two rows.
 */
public class NotificationSettingActivity$$ViewBinder<T extends NotificationSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.switch_push, "field 'mSwitchPush'");
        target.mSwitchPush = finder.castView(view, R.id.switch_push, "field 'mSwitchPush'");
        view = finder.findRequiredView(source, R.id.switch_voice, "field 'mSwitchVoice'");
        target.mSwitchVoice = finder.castView(view, R.id.switch_voice, "field 'mSwitchVoice'");
        view = finder.findRequiredView(source, R.id.rl_push, "method 'onClick'");
        view.setOnClickListener(new NotificationSettingPushClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_voice, "method 'onClick'");
        view.setOnClickListener(new NotificationSettingVoiceClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mSwitchPush = null;
        target.mSwitchVoice = null;
    }
}
