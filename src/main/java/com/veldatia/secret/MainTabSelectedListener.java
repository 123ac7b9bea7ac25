/*
 * Switches the main screen's fragment when a tab is selected and records an analytics event for
 * that tab.
 */
package com.veldatia.secret;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    MainTabSelectedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions must follow the Tabs order used to index fragments. Example: position 1
        // shows fragments.get(MODELS.ordinal()) and logs home_tab_recommend.
        switch (tab.getPosition()) {
            case 0:
                this.activity.showFragment(this.activity.fragments.get(MainActivity.Tabs.STORY.ordinal()));
                MobclickAgent.onEvent(this.activity.context, "home_tab_story");
                return;
            case 1:
                this.activity.showFragment(this.activity.fragments.get(MainActivity.Tabs.MODELS.ordinal()));
                MobclickAgent.onEvent(this.activity.context, "home_tab_recommend");
                // Opening the recommend tab also hides the tip view if one exists.
                if (this.activity.tipView != null) {
                    this.activity.tipView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                this.activity.showFragment(this.activity.fragments.get(MainActivity.Tabs.ME.ordinal()));
                MobclickAgent.onEvent(this.activity.context, "home_tab_secret");
                return;
            // Any position past 2 is ignored, with no fragment change and no event.
            default:
                return;
        }
    }
}
