/*
 * Shows the user's favourites in a two-page ViewPager, with two tab labels kept in step with the
 * current page. Views are bound in onCreateView; onViewCreated then adds the child fragments and
 * the page listeners, and onDestroyView unbinds. A tab click only moves the pager, and the page
 * change listener then marks the tab, so the selection follows the pager.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.R;
import com.veldatia.secret.adapter.BaseFragmentPagerAdapter;
import com.veldatia.secret.event.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

/**
 * My favourites: page 0 the videos, page 1 the recommender pages, switched by the two tabs.
 */
public class MyFavFragment extends BaseFragment {
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_fav_video)
    TextView  mTvFavVideo;
    @Bind(R.id.tv_fav_vogue)
    TextView  mTvFavVogue;

    public static MyFavFragment newInstance() {
        return new MyFavFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_fav, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the pages belong to this fragment. The order of
        // addFragment fixes the indexes 0 and 1 that selectTab and onClick assume.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        adapter.addFragment(VideoFavFragment.newInstance(), getString(R.string.fav_video));
        adapter.addFragment(NewGoodsFavFragment.newInstance(), getString(R.string.fav_vogue));
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new MyFavPageListener(this, adapter));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Setting an adapter does not call onPageSelected, so the first tab is marked by hand.
        selectTab(0);
        // This is logged each time the view is created, not once per fragment.
        MobclickAgent.onEvent(getActivity(), AnalyticsEvents.MY_FAV);
    }

    private void selectTab(int position) {
        mTvFavVideo.setSelected(position == 0);
        mTvFavVogue.setSelected(position == 1);
    }

    @OnClick({R.id.tv_fav_video, R.id.tv_fav_vogue})
    public void onClick(View view) {
        // Any id other than the video tab maps to page 1.
        mViewPager.setCurrentItem(view.getId() == R.id.tv_fav_video ? 0 : 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
