/*
 * Shows a paged vertical list of videos from SecretApi.getHomes for an optional category, with
 * pull-to-refresh and load-more. When no category is set, it also shows a banner of advertisements
 * taken from the page-1 response. onViewCreated only builds the list; loading begins when
 * loadFirstPage or refresh is called, and each of these posts a delayed runnable. handleResponse
 * first handles the advertisements on page 1, then replaces or appends the items, or closes
 * load-more and shows a footer when a page is empty. The banner scrolls by itself: bannerTask is
 * posted on handler, using advertisements and bannerPosition, and onDestroy removes it.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.ZoomOutSlideTransformer;
import com.veldatia.secret.R;
import com.veldatia.secret.adapter.HomeImagePagerAdapter;
import com.veldatia.secret.adapter.VideoListAdapter;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Advertisements;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.JsonUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.util.List;

import org.json.JSONObject;

public class NewestFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.vs_connect_failed)
    ViewStub vs_connect_failed;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    VideoListAdapter adapter;

    TextView tipText;
    private View headerView;
    private View footerView;
    ImageView arrowView;

    HomeImagePagerAdapter bannerAdapter;
    ViewPager bannerPager;
    LinePageIndicator bannerIndicator;
    private FrameLayout bannerContainer;

    List<Advertisements> advertisements;
    int page = 1;
    int requestPage = page;
    private boolean canLoadMore = true;
    /**
     * Set until a page has loaded; choosing this tab refreshes the page only while it is set.
     */
    public boolean autoRefresh = true;
    boolean pendingLoad = false;
    boolean loadFailed = false;

    /*** 自动播放的handler */
    Handler handler = new Handler();
    /**
     * Reset to 0 each time startBanner starts scrolling.
     */
    int bannerPosition = 0;

    /**
     * One instance is kept, so removeCallbacks can remove exactly what was posted.
     */
    Runnable bannerTask = new BannerAutoScrollRunnable(this);

    /**
     * Kept only in this field; when it is null or empty, the page-1 response's advertisements are
     * used for the banner.
     */
    private String category;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect_failed:
                // Reloads the current page without resetting it to 1, so loading resumes where it
                // stopped.
                canLoadMore = true;
                loadNextPage();
                break;
        }
    }

    /**
     * Leaves category null, which turns on the advertisement banner.
     */
    public static NewestFragment newInstance() {
        return new NewestFragment();
    }

    public static NewestFragment newInstance(String category) {
        NewestFragment fragment = new NewestFragment();
        fragment.category = category;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_newest, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private View createHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_newest, (ViewGroup) mRecyclerView.getParent(), false);
        }
        // Sets the header to full width and 120 dp high, converted to pixels, each time it is
        // requested.
        headerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ClickUtils.dipToPx(getActivity(), 120.0F)));
        // The banner views are looked up again from the cached header on each call, and
        // bannerContainer is only set here.
        bannerPager = (ViewPager) headerView.findViewById(R.id.viewpager);
        bannerIndicator = (LinePageIndicator) headerView.findViewById(R.id.indicator);
        bannerContainer = (FrameLayout) headerView.findViewById(R.id.fl_ad);
        bindBanner();
        return headerView;
    }

    private void bindBanner() {
        // A new HomeImagePagerAdapter is built on the child fragment manager for each bind; with
        // no advertisements, the banner area is hidden instead.
        if (advertisements != null && advertisements.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerAdapter = new HomeImagePagerAdapter(getChildFragmentManager(), advertisements);
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setPageTransformer(true, new ZoomOutSlideTransformer());
            bannerIndicator.setViewPager(bannerPager);
            startBanner();
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    private View createProgressView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.progress_bar, (ViewGroup) mRecyclerView.getParent(), false);
    }

    final View createFooterView() {
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_gameover, (ViewGroup) mRecyclerView.getParent(), false);
        }
        // As with the header, the lookups and the retry listener are redone on each call against
        // the cached footer.
        tipText = (TextView) footerView.findViewById(R.id.tv_bottom_tip);
        arrowView = (ImageView) footerView.findViewById(R.id.iv_arrow_right);
        tipText.setOnClickListener(new NewestRetryClickListener(this));
        return footerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike NewGoodsFragment, no load is started here; it waits for loadFirstPage or refresh.
        setupRecyclerView();
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // 新建适配器
        adapter = new VideoListAdapter(getActivity());
        adapter.setLoadingView(createProgressView());
        adapter.openLoadMore(DEFAULT_PAGE_SIZE, true);

        adapter.setOnRecyclerViewItemClickListener(new NewestItemClickListener(this));
        // Load-more requests go through NewestLoadMoreListener.
        adapter.setOnLoadMoreListener(new NewestLoadMoreListener(this));

        mRecyclerView.setAdapter(adapter);

        // 下拉刷新水波纹
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
        // 下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new NewestRefreshListener(this));
        mRecyclerView.setOnTouchListener(new NewestTouchBlocker(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Resets paging and posts NewestRefreshRunnable after 500 ms on the calling thread's looper.
     */
    public void loadFirstPage() {
        page = 1;
        requestPage = page;
        canLoadMore = true;
        new Handler().postDelayed(new NewestRefreshRunnable(this), 500);
    }

    /**
     * Shows the spinner when the view still exists (the fields are null after unbind), resets
     * paging, and posts NewestLoadRunnable after 800 ms.
     */
    public void refresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        page = 1;
        requestPage = page;
        canLoadMore = true;
        new Handler().postDelayed(new NewestLoadRunnable(this), 800);
    }

    final void loadNextPage() {
        // category is passed as given, null included, together with the current page.
        if (canLoadMore) {
            SecretApi.getHomes(getActivity(), category, page, new NewestHttpCallback(this, getActivity()));
        }
    }

    void handleResponse(JSONObject responseBody) {
        // Advertisements are read only from page 1 and before the items, so the header is settled
        // before the list data changes.
        if (page == 1) {
            handleAdvertisements(responseBody);
        }
        List<Video> items = JsonUtils.fromJsonArrayField(responseBody, "items", Video.class);
        if (items != null && items.size() > 0) {
            if (page == 1) {
                adapter.setNewData(items);
                adapter.openLoadMore(DEFAULT_PAGE_SIZE, true);
            } else {
                adapter.notifyDataChangedAfterLoadMore(items, true);
            }
            page++;
        } else {
            canLoadMore = false;
            adapter.notifyDataChangedAfterLoadMore(false);
            // Empty pages end the list: load-more closes, at most one footer is added, and its
            // arrow is hidden, so only the tip text shows.
            loadFailed = false;
            if (adapter.getFooterViewsCount() == 0) {
                adapter.addFooterView(createFooterView());
            }

            tipText.setText("这么快就被你看穿啦~");
            arrowView.setVisibility(View.GONE);
        }
    }

    private void handleAdvertisements(JSONObject responseBody) {
        // TextUtils.isEmpty covers both null and an empty string, so banners appear only without a
        // category.
        if (TextUtils.isEmpty(category)) {
            // optString gives an empty string when the key is absent, so a response without
            // advertisements is parsed from that.
            advertisements = JsonUtils.fromJsonArrayString(responseBody.optString("advertisements"), Advertisements.class);
            // With no advertisements the method returns early and builds no banner.
            if (advertisements == null || advertisements.size() == 0) {
                if (adapter.getHeaderViewsCount() > 0) {
                    adapter.addHeaderView(null);
                }
                return;
            }
            // The header is added only once; later page-1 responses fall through to the else
            // branch and rebind the existing banner to the new list.
            if (adapter != null && adapter.getHeaderViewsCount() <= 0) {
                adapter.addHeaderView(createHeaderView());
                mRecyclerView.setAdapter(adapter);
            } else {
                // bannerContainer exists only after createHeaderView has run.
                if (bannerContainer != null) {
                    bindBanner();
                }
            }
        }
    }

    private void startBanner() {
        // Removing any pending post first keeps repeated binds from queuing a second scroll loop.
        handler.removeCallbacks(bannerTask);
        // Auto-scrolling and the indicator need at least two ads. Example: with one ad, the
        // indicator is hidden and no task is posted.
        if (advertisements.size() > 1) {
            bannerPosition = 0;
            bannerIndicator.setVisibility(View.VISIBLE);
            handler.post(bannerTask);
        } else {
            bannerIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending banner scroll so the handler does not run it after the fragment is
        // destroyed.
        if (bannerTask != null)
            handler.removeCallbacks(bannerTask);
        if (!isDetached() && getActivity() == null) {
        }
    }
}
