/*
 * Shows a paged list of videos in a RecyclerView with swipe-to-refresh and load-more. When no
 * category is set, it also shows a header row of square video tiles. loadInitialData and refresh
 * reset paging and post a delayed runnable, and loadMore asks SecretApi for the current page.
 * onVideosLoaded fills the header from exercises on page 1, replaces or appends the fitness list,
 * and advances page. An empty page turns hasMore off and adds an end footer whose tip text carries
 * a retry listener.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.adapter.VideoListAdapter;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class FitnessFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    VideoListAdapter adapter;
    private View headerView;
    private LinearLayout contentLayout;
    private List<Video> videos;

    @Bind(R.id.vs_connect_failed)
    ViewStub vs_connect_failed;
    ImageView arrowImage;
    TextView tipText;
    private View footerView;
    private String category;

    /**
     * page is the next page that loadMore requests; it starts at 1 and rises only after a
     * non-empty response.
     */
    int page = 1;
    int nextPage = 1;
    /**
     * When false, loadMore sends no request until a reset or a retry sets it back.
     */
    private boolean hasMore = true;
    public boolean autoRefresh = true;
    boolean isLoading = false;
    boolean loadFailed = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect_failed:
                // Retry after a failed load: hasMore is set again so loadMore can request again.
                hasMore = true;
                loadMore();
                break;
            default:
                break;
        }
    }

    public static FitnessFragment newInstance() {
        return new FitnessFragment();
    }

    public static FitnessFragment newInstanceForCategory(String category) {
        FitnessFragment frag = new FitnessFragment();
        frag.category = category;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newest, container, false);
        ButterKnife.bind(this, view);
        // The load is posted with a delay, so it runs after onViewCreated has built the adapter,
        // because both callbacks run in one pass on the main thread.
        loadInitialData();
        return view;
    }

    private View initHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_fitness, (ViewGroup) mRecyclerView
                    .getParent(), false);
        }
        // contentLayout is looked up again on each call, so it always points into the cached
        // header.
        contentLayout = (LinearLayout) headerView.findViewById(R.id.ll_content);
        fillHeaderVideos();
        return headerView;
    }

    private View createVideoItem(Video otherFit) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_fitness, (ViewGroup) contentLayout
                .getParent(), false);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_fitness);
        // The cast relies on contentLayout's parent producing FrameLayout params, since the item
        // is inflated against that parent without being attached.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

        // Square items, two per screen width
        int width = ClickUtils.getScreenWidth(getActivity());
        // With a 1080 px screen and dipToPx giving 36 px for 12 dp, two or fewer videos get (1080
        // - 36) / 2 = 522 px tiles, and more videos get (1080 - 72) / 2 = 504 px tiles.
        if(videos.size() <= 2){
            width = (width - ClickUtils.dipToPx(getActivity(), 12.0F)) / 2;
        } else {
            width = (width - ClickUtils.dipToPx(getActivity(), 24.0F)) / 2;
        }
        layoutParams.width = width;
        layoutParams.height = width;
        view.setLayoutParams(layoutParams);

        ImageLoader.displayImage(otherFit.square_img_url, imageView);

        view.setOnClickListener(new FitnessVideoClickListener(this, otherFit));
        return view;
    }

    private void fillHeaderVideos() {
        // The row is cleared before tiles are added, so calling this again after a reload replaces
        // the tiles instead of doubling them.
        contentLayout.removeAllViews();
        if (videos != null) {
            if(videos.size() > 2){
                contentLayout.setPadding(0, 0, ClickUtils.dipToPx(getActivity(), 12.0F), 0);
            } else {
                contentLayout.setPadding(0, 0, 0, 0);
            }
            for (int i = 0; i < videos.size(); i++) {
                contentLayout.addView(createVideoItem(videos.get(i)));
            }
        }
    }

    private View createProgressView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.progress_bar, (ViewGroup) mRecyclerView.getParent
                (), false);
    }

    final View createFooterView() {

        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_gameover, (ViewGroup) mRecyclerView
                    .getParent
                            (), false);
        }
        // The footer view is reused, but its text and arrow views are looked up and the retry
        // listener is set again on every call.
        tipText = (TextView) footerView.findViewById(R.id.tv_bottom_tip);
        arrowImage = (ImageView) footerView.findViewById(R.id.iv_arrow_right);

        tipText.setOnClickListener(new FitnessRetryClickListener(this));
        return footerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();


    }

    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        adapter = new VideoListAdapter(getActivity());
        adapter.setLoadingView(createProgressView());
        // Load-more is opened with the shared page size of 20; onVideosLoaded opens it again
        // whenever page 1 is replaced.
        adapter.openLoadMore(DEFAULT_PAGE_SIZE, true);
        adapter.setOnRecyclerViewItemClickListener(new FitnessItemClickListener(this));
        adapter.setOnLoadMoreListener(new FitnessLoadMoreListener(this));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mSwipeRefreshLayout.setOnRefreshListener(new FitnessRefreshListener(this));

        mRecyclerView.setOnTouchListener(new FitnessTouchListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void loadInitialData() {
        // Both resets set page back to 1 and hasMore to true before the delayed runnable fires;
        // refresh also shows the spinner when the layout is bound.
        page = 1;
        nextPage = page;
        hasMore = true;
        new Handler().postDelayed(new FitnessRefreshRunnable(this), 500);
    }

    public void refresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        page = 1;
        nextPage = page;
        hasMore = true;
        new Handler().postDelayed(new FitnessLoadRunnable(this), 800);
    }

    final void loadMore() {
        if (hasMore) {
            SecretApi.getHomeKeep(getActivity(), page, new FitnessResponseCallback(this, getActivity()));
        }
    }

    void onVideosLoaded(JSONObject jsonObject) {
        // The header is rebuilt only for page 1, before the list itself is handled.
        if (page == 1) {
            bindHeaderVideos(jsonObject);
        }
        List<Video> videoList = JsonUtils.fromJsonArrayField(jsonObject, "fitness", Video.class);
        if (videoList != null && videoList.size() > 0) {
            if (page == 1) {
                // Page 1 replaces the adapter data, so a refresh drops earlier pages; later pages
                // are appended. For example, after pages 1 and 2 load, page is 3.
                adapter.setNewData(videoList);
                adapter.openLoadMore(DEFAULT_PAGE_SIZE, true);
            } else {
                adapter.notifyDataChangedAfterLoadMore(videoList,true);
            }
            page++;
        } else {
            // An empty page ends paging and adds the end footer once; createFooterView sets
            // tipText and arrowImage.
            hasMore = false;
            adapter.notifyDataChangedAfterLoadMore(false);
            loadFailed = false;
            if (adapter.getFooterViewsCount() == 0) {
                adapter.addFooterView(createFooterView());
            }
            tipText.setText("这么快就被你看穿啦~");
            arrowImage.setVisibility(View.GONE);
        }
    }

    private void bindHeaderVideos(JSONObject jsonObject) {
        // Headers appear only when no category was given, so fragments from newInstanceForCategory
        // show the list alone.
        if(TextUtils.isEmpty(category)){
            videos = JsonUtils.fromJsonArrayString(jsonObject.optString("exercises"), Video.class);
            if (videos != null && videos.size() != 0) {
                if (adapter != null && adapter.getHeaderViewsCount() <= 0) {
                    // The first non-empty list adds the header and sets the adapter on the
                    // RecyclerView again; later calls refill the existing header instead.
                    adapter.addHeaderView(initHeaderView());
                    mRecyclerView.setAdapter(adapter);
                } else {
                    fillHeaderVideos();
                }
            } else if (adapter.getHeaderViewsCount() > 0) {
                adapter.addHeaderView(null);
            }
        }
    }
}
