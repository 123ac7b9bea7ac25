/*
 * Debounced click handler created with SettingActivity$$ViewBinder; doClick passes the tapped view
 * to SettingActivity.onClick, and the ButterKnife base class filters out rapid repeat taps first.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingScoreClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingScoreClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
