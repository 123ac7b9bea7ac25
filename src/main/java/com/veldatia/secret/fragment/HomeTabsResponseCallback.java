package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.R;
import com.veldatia.secret.model.HomeTab;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.JsonUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads home tabs, prepends the fixed "all" tab and rebuilds the pager.
 */
class HomeTabsResponseCallback extends JsonResponseHandler {
    final HomeFragment fragment;

    HomeTabsResponseCallback(HomeFragment homeFragment, Context context) {
        super(context);
        this.fragment = homeFragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        // The request time is stored even when the tab list is empty.
        AppPrefs.setPreviousRequestAt(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        List<HomeTab> fetchedTabs = JsonUtils.fromJsonArrayString(jSONObject.optString("tabs"), HomeTab.class);
        // A null or empty list leaves the current tabs unchanged.
        if (fetchedTabs != null && fetchedTabs.size() > 0) {
            this.fragment.tabs.clear();
            // The "all" tab is flagged if any fetched tab needs refresh.
            this.fragment.tabs.add(new HomeTab("全部", "all", this.fragment.hasRefreshedTab(fetchedTabs)));
            this.fragment.tabs.addAll(fetchedTabs);
            // mergeRefreshState runs before the pages are built from the tabs.
            this.fragment.mergeRefreshState(this.fragment.tabs);
            this.fragment.initPages(this.fragment.tabs);
            this.fragment.restoreCurrentTab();
            this.fragment.updateRedDot(this.fragment.tabs);
        }
        // showGuide runs whether or not tabs arrived.
        this.fragment.showGuide();
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // Only while the fragment's view (the pager, the failed view) is there.
        if (this.fragment.getView() != null) {
            // No tabs hides the pager and shows the failed view with its retry button bound to the
            // fragment.
            if (this.fragment.tabs.size() == 0) {
                this.fragment.viewpager.setVisibility(View.GONE);
                this.fragment.vs_connect_failed.setVisibility(View.VISIBLE);
                if (this.fragment.vs_connect_failed.getVisibility() == View.VISIBLE) {
                    this.fragment.getView().findViewById(R.id.btn_connect_failed).setOnClickListener(this.fragment);
                    return;
                }
                return;
            }
            this.fragment.viewpager.setVisibility(View.VISIBLE);
            this.fragment.vs_connect_failed.setVisibility(View.GONE);
        }
    }
}
