/*
 * Paged list of the user's favorite videos with pull to refresh and load-more. reloadVideos, run
 * when the view is created and when the end footer is tapped, and refreshWithSpinner both reset
 * paging to page 1 and post loadMore after a delay. loadMore asks for the current page while
 * hasMore holds, and showVideos either replaces the data for page 1 or appends, then advances
 * page. An empty page ends paging and shows an end-of-list footer.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.adapter.VideoAdapter;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class VideoFavFragment extends BaseFragment {

    /**
     * Built on the first getGameOverView call and reused, so the footer is inflated at most once
     * per fragment.
     */
    private View footerView;
    TextView tipText;
    ImageView arrowView;

    VideoAdapter adapter;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.vs_connect_failed)
    ViewStub vs_connect_failed;

    public static VideoFavFragment newInstance() {
        return new VideoFavFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_fav, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private View createProgressView() {
        // Inflated against the list's parent without attaching, so layout params come from that
        // parent while the adapter decides where the view goes.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.progress_bar, (ViewGroup) mRecyclerView.getParent(), false);
    }

    final View getGameOverView() {
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_gameover, (ViewGroup) mRecyclerView.getParent(), false);
        }
        // The lookups and click listener are redone on every call, and this is what sets tipText
        // and arrowView for showVideos; a footer tap restarts from page 1.
        tipText = (TextView) footerView.findViewById(R.id.tv_bottom_tip);
        arrowView = (ImageView) footerView.findViewById(R.id.iv_arrow_right);
        tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadVideos();
            }
        });
        return footerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        reloadVideos();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoAdapter(getActivity());
        adapter.setLoadingView(createProgressView());
        // Load-more is opened here and again in showVideos on each page-1 answer, since reaching
        // the end of the list closes it.
        adapter.openLoadMore(DEFAULT_PAGE_SIZE, true);
        adapter.setOnRecyclerViewItemClickListener(new VideoFavItemClickListener(this));
        adapter.setOnLoadMoreListener(new VideoFavLoadMoreListener(this));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshWithSpinner();
            }
        });
        mRecyclerView.setOnTouchListener(new VideoFavTouchListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void reloadVideos() {
        // loadedPage is reset alongside page, so the load-more listener asks for each page again.
        page = 1;
        loadedPage = page;
        hasMore = true;
        // The load runs 500 ms later on a new Handler; nothing cancels it if the view goes away
        // first.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        }, 500);
    }

    public void refreshWithSpinner() {
        // Differs from reloadVideos only in turning the spinner on and waiting 800 ms; the spinner
        // is turned off in loadMore's dispatchResult.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        page = 1;
        loadedPage = page;
        hasMore = true;
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        }, 800);
    }

    /**
     * page is the next page to request and rises by one per non-empty answer; hasMore false makes
     * loadMore send nothing until a reset.
     */
    int page = 1;
    int loadedPage = page;
    private boolean hasMore = true;

    public boolean autoRefresh = true;

    /**
     * loading is cleared when each request ends; loadFailed is cleared when an empty page arrives.
     */
    boolean loading = false;
    boolean loadFailed = false;

    final void loadMore() {
        // With hasMore false no request goes out, so neither the list nor the spinner changes.
        if (hasMore) {
            SecretApi.getFavoriteHomes(getActivity(), page, new JsonResponseHandler(getActivity()) {

                @Override
                public void onJsonObject(JSONObject object) {
                    super.onJsonObject(object);
                    showVideos(object);
                }

                @Override
                public void dispatchResult() {
                    super.dispatchResult();
                    // The load is over: the list takes touches again and the refresh spinner stops.
                    loading = false;
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    final void showVideos(JSONObject object) {
        // Example: page 1 with 10 items replaces the data and page becomes 2; a later page with 0
        // items or no items field sets hasMore false, closes load-more and shows the footer.
        List<Video> videos = JsonUtils.fromJsonArrayField(object, "items", Video.class);
        if (videos != null && videos.size() > 0) {
            if (page == 1) {
                adapter.setNewData(videos);
                adapter.openLoadMore(DEFAULT_PAGE_SIZE, true);
            } else {
                adapter.notifyDataChangedAfterLoadMore(videos, true);
            }
            page++;
        } else {
            hasMore = false;
            adapter.notifyDataChangedAfterLoadMore(false);
            loadFailed = false;
            // The footer is added once, when the adapter has none; getGameOverView sets tipText.
            if (adapter.getFooterViewsCount() == 0) {
                adapter.addFooterView(getGameOverView());
            }
            // The text and the hidden arrow are set at every end of list, whether or not the
            // footer was just added.
            tipText.setText("这么快就被你看穿啦~");
            arrowView.setVisibility(View.GONE);
        }
    }
}
