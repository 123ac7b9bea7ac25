package com.veldatia.secret;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.api.StartUpApi;
import com.veldatia.secret.fragment.BaseFragment;
import com.veldatia.secret.fragment.RecommendFragment;
import com.veldatia.secret.fragment.StoryFragment;
import com.veldatia.secret.fragment.TM25Fragment;
import com.veldatia.secret.model.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: three tabs (stories, recommendations, and the secret page with the shop and the
 * user's entries), each a fragment kept alive and shown or hidden. On start it refreshes the
 * splash URL, the VIP flag and the red-dot flags.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab order; each ordinal is both the tab position and the index into fragments.
     */
    public enum Tabs {
        STORY, MODELS, ME
    }

    TabLayout tabLayout;
    /**
     * Red dot on the recommend tab; made only when a notification asks for it.
     */
    View tipView;
    List<BaseFragment> fragments = new ArrayList<>();
    Notification notification;
    private BaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments.add(StoryFragment.newInstance());
        fragments.add(RecommendFragment.newInstance(getString(R.string.tab_recommend)));
        fragments.add(TM25Fragment.newInstance(getString(R.string.tab_secret)));
        initTabs();
        showFragment(fragments.get(Tabs.STORY.ordinal()));
        StartUpApi.startUp(this, new MainStartUpCallback(this, this));
        SecretApi.getVip(this, new MainVipCallback(this, this));
        SecretApi.getNotifications(this, new MainNotifyCallback(this, this));
    }

    private void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        int[] titles = {R.string.tab_story, R.string.tab_recommend, R.string.tab_secret};
        for (int title : titles) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_main_tab, tabLayout, false);
            ((TextView) tabView.findViewById(R.id.tv_tab_title)).setText(title);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }
        tabLayout.setOnTabSelectedListener(new MainTabSelectedListener(this));
    }

    /**
     * Adds the fragment on first use; afterwards only hides the current one and shows it, so each
     * tab keeps its state.
     */
    final void showFragment(BaseFragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    final void showNotification(Notification notification) {
        if (notification.home_notify && tabLayout.getSelectedTabPosition() != Tabs.MODELS.ordinal()) {
            tipView = tabLayout.getTabAt(Tabs.MODELS.ordinal()).getCustomView().findViewById(R.id.iv_tab_tip);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After logout the whole task is replaced by the login screen.
     */
    public static void onLogout(Activity activity) {
        Intent intent = new Intent(activity, LoginRegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
