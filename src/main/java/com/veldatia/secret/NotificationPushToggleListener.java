/*
 * Saves the push notification switch state through the activity's setPushEnabled. Android also
 * calls this listener when setChecked changes the state from code.
 */
package com.veldatia.secret;

import android.widget.CompoundButton;

class NotificationPushToggleListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationSettingActivity activity;

    NotificationPushToggleListener(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.setPushEnabled(isChecked);
    }
}
