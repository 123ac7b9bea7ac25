/*
 * Share-view click handler for the vogue detail screen. DebouncingOnClickListener lets through one
 * click at a time, and doClick forwards that view to VogueDetailActivity.onClick.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VogueDetailShareClickListener extends DebouncingOnClickListener {
    final VogueDetailActivity$$ViewBinder binder;
    final VogueDetailActivity activity;

    VogueDetailShareClickListener(VogueDetailActivity$$ViewBinder vogueDetailActivity$$ViewBinder, VogueDetailActivity vogueDetailActivity) {
        binder = vogueDetailActivity$$ViewBinder;
        activity = vogueDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
