/*
 * Hosts a five-page ViewPager for a SecretUser, built from fragments added in a fixed order and
 * titled from TAB_TITLES. Callers pass the user, and optionally a starting page, as intent extras.
 * onCreate binds views, reads the extras and builds the pager only when a user was supplied. Every
 * page fragment receives the same ViewPager instance. A page listener keeps the toolbar title in
 * step with the visible page. Back on the middle pages steps one page back instead of closing.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.adapter.BaseFragmentPagerAdapter;
import com.veldatia.secret.fragment.AgreementFragment;
import com.veldatia.secret.fragment.ApplyInfoFragment;
import com.veldatia.secret.fragment.PayFragment;
import com.veldatia.secret.fragment.RepresentIntroFragment;
import com.veldatia.secret.fragment.VerifyFragment;
import com.veldatia.secret.model.SecretUser;

public class ApplyActivity extends ToolbarActivity {

    private static final String EXTRA_INDEX = "extra_index";
    private static final String EXTRA_SECRET_USER = "extra_secret_user";

    /**
     * -1 means no starting page was requested, so setupViewPager leaves the pager on page 0.
     */
    private int index = -1;

    /**
     * Indexed by page position: entry i titles page i. Its length must stay equal to the number of
     * fragments added in setupViewPager (five).
     */
    static final String[] TAB_TITLES = new String[]{"超模代言人",
            "合作协议", "填写真实的个人信息", "支付",
            "审核"
    };

    private SecretUser secretUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Bind(R.id.viewpager_apply)
    ViewPager mViewPager;

    /**
     * index should be -1 or a page position from 0 to 4; it is passed unchanged to setCurrentItem.
     */
    public static void startWithUserAndIndex(Context context, SecretUser user, int index) {
        Intent intent = new Intent(context, ApplyActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_SECRET_USER, user);
        context.startActivity(intent);
    }

    public static void startWithUser(Context context, SecretUser user) {
        Intent intent = new Intent(context, ApplyActivity.class);
        intent.putExtra(EXTRA_SECRET_USER, user);
        context.startActivity(intent);
    }

    /**
     * Without a user extra, setupViewPager does nothing and the pager is left without an adapter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with page 0's title; after setup, the page listener replaces it on every page
        // change.
        setToolbarTitle(TAB_TITLES[0]);
        // Must run before setupViewPager, which dereferences mViewPager.
        ButterKnife.bind(this);
        index = getIntent().getIntExtra(EXTRA_INDEX, -1);
        secretUser = getIntent().getParcelableExtra(EXTRA_SECRET_USER);
        setupViewPager();

    }

    private void setupViewPager() {
        if (secretUser != null) {
            BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(
                    getSupportFragmentManager());
            // The flag is true whenever secret_state differs from the normal state's name,
            // including when secret_state is null.
            adapter.addFragment(
                    RepresentIntroFragment.newInstance(mViewPager,
                    !TextUtils.equals(secretUser.secret_state,
                            SecretUser.SECRET_STATE_TYPE.normal.name())),
                    TAB_TITLES[0]);
            adapter.addFragment(
                    AgreementFragment.newInstance(mViewPager), TAB_TITLES[1]);
            adapter.addFragment(
                    ApplyInfoFragment.newInstance(mViewPager, secretUser), TAB_TITLES[2]);
            adapter.addFragment(
                    PayFragment.newInstance(mViewPager), TAB_TITLES[3]);
            adapter.addFragment(
                    VerifyFragment.newInstance(mViewPager), TAB_TITLES[4]);
            mViewPager.setAdapter(adapter);
            // A limit equal to the page count keeps every page alive when it scrolls off screen.
            mViewPager.setOffscreenPageLimit(adapter.getCount());
            // Registered before setCurrentItem, so jumping to a requested start page also updates
            // the title.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int
                        positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setToolbarTitle(TAB_TITLES[position]);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Example: index 3 opens on the fourth page, and the listener sets the title to
            // TAB_TITLES[3].
            if (index != -1) {
                mViewPager.setCurrentItem(index);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Pages 1 to 3 step back one page, so back on page 2 shows page 1. Page 0, page 4 and an
        // adapterless pager (current item 0) fall through to the default back handling.
        int currentItem = mViewPager.getCurrentItem();
        //协议、信息登记、支付页面返回上一页
        if (currentItem > 0 && currentItem < 4) {
            mViewPager.setCurrentItem(currentItem - 1);
        } else {
            super.onBackPressed();
        }
    }
}
