package com.veldatia.secret.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.R;
import com.veldatia.secret.adapter.StoryPagerAdapter;
import com.veldatia.secret.network.api.OrderApi;
import com.veldatia.secret.model.Story;
import com.veldatia.secret.widget.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows stories in a pull-to-refresh ViewPager with a tab strip and a retry view for failed loads.
 */
public class StoryFragment extends BaseFragment {

    @Bind(R.id.viewpager_story)
    PullToRefreshViewPager     mPullToRefreshViewPager;
    @Bind(R.id.fl_story)
    FrameLayout                mFlStory;
    @Bind(R.id.fl_connect_failed)
    FrameLayout                mFlConnectFailed;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip       mLineIndicator;
    @Bind(R.id.ll_read_detail)
    LinearLayout               ll_read_detail;
    List<Story> stories = new ArrayList<>();
    StoryPagerAdapter      pagerAdapter;

    ViewPager viewPager;

    public StoryFragment() {

    }

    public static StoryFragment newInstance() {
        StoryFragment fragment = new StoryFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        // Listeners are attached before the first request is sent.
        loadStories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void loadStories() {
        // The result goes to StoryLoadCallback, which holds this fragment.
        OrderApi.getStories(getActivity(), new StoryLoadCallback(this, getActivity()));
    }



    @OnClick(R.id.btn_connect_failed)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect_failed:
                // Unlike refresh, a retry does not clear the current stories first.
                loadStories();
                break;
        }
    }

    private void initViewPager() {
        // Page-change listeners go on the inner ViewPager. The refresh listener goes on the
        // pull-to-refresh wrapper.
        viewPager = mPullToRefreshViewPager.getRefreshableView();
        mPullToRefreshViewPager.setOnRefreshListener(new StoryRefreshListener(this));
        viewPager.addOnPageChangeListener(new StoryPageChangeListener(this));
    }



    /**
     * Fades ll_read_detail over 500 ms: alpha runs 0 to 1 when appear is true, otherwise 1 to 0.
     * The start value is fixed, so the view jumps to it before animating.
     */
    final void fadeDetail(boolean appear) {
        ObjectAnimator animator = appear ? ObjectAnimator.ofFloat(ll_read_detail, "alpha", 0f, 1f)
                : ObjectAnimator.ofFloat(ll_read_detail, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(animator);
        animatorSet.setDuration(500).start();
    }



    public void refresh() {
        // Clears the current stories before requesting them again, and tells the pager.
        stories.clear();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        loadStories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stories.clear();
        // unbind nulls this field in onDestroyView, which runs before onDestroy, so it has to be
        // checked first.
        if (mPullToRefreshViewPager != null){
            mPullToRefreshViewPager.onRefreshComplete();
        }
    }
}
