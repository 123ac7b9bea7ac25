package com.veldatia.secret.fragment;

import com.veldatia.secret.R;
import com.veldatia.secret.model.HomeTab;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.widget.swipeback.HomeTabPopup;

import java.util.List;

/**
 * Applies a tab choice from the popup, then persists the tab list.
 */
class HomeTabSelectListener implements HomeTabPopup.TabSelectListener {
    final HomeFragment fragment;

    HomeTabSelectListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onTabSelected(int index, HomeTab homeTab, List<HomeTab> list) {
        this.fragment.currentTabIndex = index;
        this.fragment.mIvArrow.setBackgroundResource(R.drawable.ic_arrows_down);
        // Index 0 always shows a fixed title instead of the tab name.
        this.fragment.mTvTitle.setText(index == 0 ? "首页" : homeTab.name);
        this.fragment.viewpager.setCurrentItem(index, false);
        NewestFragment newestFragment = (NewestFragment) this.fragment.pagerAdapter.getItem(index);
        // Only a page that has not loaded yet refreshes, and only then is the tab's refresh flag
        // cleared.
        if (newestFragment.autoRefresh) {
            newestFragment.refresh();
            homeTab.refresh = false;
        }
        // Tab 0 clears every flag; other tabs set tab 0's flag from whether any tab still needs
        // refresh.
        if (index == 0) {
            for (int i = 0; i < this.fragment.tabs.size(); i++) {
                this.fragment.tabs.get(i).refresh = false;
            }
        } else {
            this.fragment.tabs.get(0).refresh = this.fragment.hasRefreshedTab(this.fragment.tabs);
        }
        this.fragment.updateRedDot(list);
        AppPrefs.setHomeTabs(JsonUtils.toJson(this.fragment.tabs));
    }
}
