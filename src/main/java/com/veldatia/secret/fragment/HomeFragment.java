/*
 * Runs the home screen: a ViewPager of NewestFragment pages, a title, a tab-picker popup and a red
 * dot. The pager holds a fixed home page plus one page per server tab after the first.
 * onViewCreated asks SecretApi for the tabs, passing a callback that holds this fragment.
 * initPages, restoreCurrentTab and mergeRefreshState are not called inside this class, so callers
 * outside drive them. Each HomeTab carries a refresh flag, and tab 0's flag summarizes tabs 1 and
 * up. The tab list is stored in AppPrefs as JSON and the open page index is saved when the view is
 * destroyed, so both carry over to the next load.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.FitnessActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.adapter.BaseFragmentPagerAdapter;
import com.veldatia.secret.model.HomeTab;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.widget.GuidePopup;
import com.veldatia.secret.widget.swipeback.HomeTabPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    BaseFragmentPagerAdapter pagerAdapter;

    /**
     * Holds every tab including tab 0; it starts empty rather than null, and initPages reads its
     * argument, not this field.
     */
    List<HomeTab> tabs = new ArrayList<>();
    /**
     * Index of the page now shown, shared by restoreCurrentTab and the popup; pages and tabs share
     * indexes because page i (i >= 1) is built from tabs.get(i).
     */
    int currentTabIndex = 0;

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.vs_connect_failed)
    ViewStub vs_connect_failed;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.iv_red)
    ImageView mIvRed;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    /**
     * A new popup replaces this on every showTabPopup call.
     */
    private HomeTabPopup tabPopup;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the @Bind fields through HomeFragment$$ViewBinder, so they are usable from
        // onViewCreated on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTabs();
    }

    private void loadTabs() {
        SecretApi.getHomeTabs(getActivity(), new HomeTabsResponseCallback(this, getActivity()));
    }

    final void initPages(List<HomeTab> tabs) {
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());

        // Page 0 is always the untagged home page, whatever tabs.get(0) holds.
        pagerAdapter.addFragment(NewestFragment.newInstance(), "首页");
        mTvTitle.setText("首页");

        // Starts at 1 because the home page covers tab 0. For example, four tabs give pages home,
        // t1, t2, t3, so page i matches tabs.get(i). An empty list still yields the single home
        // page.
        for (int i = 1; i < tabs.size(); i++) {
            pagerAdapter.addFragment(NewestFragment.newInstance(tabs.get(i).type_tag), tabs.get(i).name);
        }

        viewpager.setAdapter(pagerAdapter);

        // The limit equals the page count, for example 4 with 4 pages, so no page is torn down
        // when the user switches tabs.
        viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    /**
     * Must run after initPages and with tabs filled in, since it indexes both tabs and the adapter
     * by the saved index. A saved index at or past tabs.size() (the server now sends fewer tabs)
     * opens the home page.
     */
    final void restoreCurrentTab() {
        currentTabIndex = AppPrefs.getHomeTabIndex();
        // For example, a saved index of 5 with 3 tabs falls back to 0.
        if (currentTabIndex >= tabs.size()) {
            currentTabIndex = 0;
        }
        HomeTab model = tabs.get(currentTabIndex);
        mTvTitle.setText(currentTabIndex == 0 ? "首页" : model.name);
        // false skips the smooth-scroll animation so the restored page appears at once.
        viewpager.setCurrentItem(currentTabIndex, false);
        ((NewestFragment) pagerAdapter.getItem(currentTabIndex)).refresh();
        // The page just opened has been refreshed, so its own flag is cleared.
        model.refresh = false;
        // On the home page every flag, the summary included, is cleared; on another tab only tab 0
        // is recomputed. For example, with tabs 1 to 3 flagged false, true, false and tab 2 open,
        // tab 2 clears and tab 0 becomes false.
        if (currentTabIndex == 0) {
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).refresh = false;
            }
        } else {
            tabs.get(0).refresh = hasRefreshedTab(tabs);
        }

        // Saved after clearing, so a later mergeRefreshState reads these cleared flags.
        AppPrefs.setHomeTabs(JsonUtils.toJson(tabs));
        updateRedDot(tabs);
    }

    @OnClick({R.id.ll_tab, R.id.fl_fitness})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the tab picker and logs the home_tag_click analytics event.
            case R.id.ll_tab:
                showTabPopup();
                MobclickAgent.onEvent(getActivity(), "home_tag_click");
                break;
            case R.id.fl_fitness:
                FitnessActivity.start(getActivity());
                break;
            // Not among the @OnClick ids; this case runs only when this fragment is registered
            // directly as that view's OnClickListener, and it re-requests the tabs.
            case R.id.btn_connect_failed:
                loadTabs();
                break;
            default:
                break;
        }
    }

    private void showTabPopup() {
        // Without tabs there is nothing to pick, so the arrow and the popup stay unchanged.
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        mIvArrow.setBackgroundResource(R.drawable.ic_arrows_up);
        tabPopup = HomeTabPopup.newInstance();
        // Anchored to the app bar and given the current index, so the picker can mark the open
        // tab.
        tabPopup.show(getActivity(), currentTabIndex, tabs, mAppbar);
        tabPopup.setOnTabSelectedListener(new HomeTabSelectListener(this));
    }

    final void updateRedDot(List<HomeTab> tabs) {
        // Red dot and arrow are never visible together: any flagged tab after the first shows the
        // dot and hides the arrow.
        if (hasRefreshedTab(tabs)) {
            mIvRed.setVisibility(View.VISIBLE);
            mIvArrow.setVisibility(View.GONE);
        } else {
            mIvRed.setVisibility(View.GONE);
            mIvArrow.setVisibility(View.VISIBLE);
        }
    }

    final boolean hasRefreshedTab(List<HomeTab> tabs) {
        boolean refresh = false;
        // Skips index 0 because its flag is derived from the rest; lists of zero or one tab return
        // false.
        for (int i = 1; i < tabs.size(); i++) {
            if (tabs.get(i).refresh) {
                refresh = true;
                break;
            }
        }

        return refresh;
    }

    final void mergeRefreshState(List<HomeTab> tabs) {
        // Reads the list saved by restoreCurrentTab; a missing or empty save leaves every new flag
        // as received, tab 0 included.
        List<HomeTab> savedTabs = JsonUtils.fromJsonArrayString(AppPrefs.getHomeTabs(), HomeTab.class);
        if (savedTabs != null && savedTabs.size() > 0) {
            // The first tab is skipped; its flag summarizes the other tabs
            for (int i = 1; i < tabs.size(); i++) {
                HomeTab newModel = tabs.get(i);
                // Matches by type_tag, not position, so reordered tabs keep their flags. A tab
                // absent from the save keeps its own flag, and saved tabs the server no longer
                // sends are dropped.
                for (int j = 1; j < savedTabs.size(); j++) {
                    HomeTab savedModel = savedTabs.get(j);
                    if (TextUtils.equals(newModel.type_tag, savedModel.type_tag)) {
                        // OR-merge: a flag set in either list survives, for example new false with
                        // saved true gives true.
                        newModel.refresh = newModel.refresh || savedModel.refresh;
                        break;
                    }
                }
            }
            tabs.get(0).refresh = hasRefreshedTab(tabs);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, which nulls viewpager.
        AppPrefs.setHomeTabIndex(viewpager.getCurrentItem());
        ButterKnife.unbind(this);
    }

    final void showGuide() {
        if (!AppPrefs.isGuideFitness() && getActivity() != null && isResumed()) {
            GuidePopup popup = new GuidePopup();
            popup.init(getActivity(), R.drawable.guide_fitness);
            popup.setOnDismissListener(new HomeGuideCallback(this));
            popup.show();
        }
    }
}
