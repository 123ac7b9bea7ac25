/*
 * Saves the voice switch state through the activity's setVoiceEnabled. Android also fires this
 * listener when the checked state is changed from code.
 */
package com.veldatia.secret;

import android.widget.CompoundButton;

class NotificationVoiceToggleListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationSettingActivity activity;

    NotificationVoiceToggleListener(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.setVoiceEnabled(isChecked);
    }
}
