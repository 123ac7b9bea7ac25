/*
 * Passes the push setting row click to the notification settings activity's onClick. The
 * butterknife debouncing base ignores rapid repeat taps.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationSettingPushClickListener extends DebouncingOnClickListener {
    final NotificationSettingActivity$$ViewBinder binder;
    final NotificationSettingActivity activity;

    NotificationSettingPushClickListener(NotificationSettingActivity$$ViewBinder viewBinder, NotificationSettingActivity notificationSettingActivity) {
        this.binder = viewBinder;
        this.activity = notificationSettingActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity tells the push row apart from the voice row by the view passed in.
        this.activity.onClick(view);
    }
}
