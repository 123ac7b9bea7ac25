/*
 * Shows recommendations in a two-column staggered grid, one page at a time from
 * SecretApi.getRecommenderPages, with pull-to-refresh and load-more. onViewCreated builds the list
 * and calls loadFirstPage, and retry also starts over from page 1. Both reset the paging fields
 * and post a delayed runnable. loadNextPage requests the current page, and handleResponse either
 * replaces or appends the returned items. An empty page clears canLoadMore and shows a footer tip.
 * The page counter, flags and views are package-visible, so listener and runnable classes in the
 * package can share them.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.adapter.GoodsAdapter;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Recommend;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class NewGoodsFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.vs_connect_failed)
    ViewStub vs_connect_failed;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    GoodsAdapter adapter;

    /**
     * Next page to request; starts at 1, is reset to 1 by loadFirstPage and retry, and advances
     * only after a page that returned items.
     */
    int page = 1;
    int requestPage = page;
    /**
     * Gates loadNextPage; cleared when a page comes back empty and set again only by loadFirstPage
     * or retry.
     */
    private boolean canLoadMore = true;
    boolean loading = false;
    boolean loadFailed = false;
    private String category;
    /**
     * Assigned in createFooterView; handleResponse writes the end-of-list tip into it.
     */
    TextView tipText;
    /**
     * Inflated once and reused, so a list that runs out again shows the same footer instance.
     */
    private View footerView;

    /**
     * Category is kept in the fragment arguments too, so a fragment the system recreates still
     * has it.
     */
    public static NewGoodsFragment newInstance(String category) {
        NewGoodsFragment fragment = new NewGoodsFragment();
        fragment.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_goods, container, false);
        // Binding must come before setTitle, which writes into mTvTitle.
        ButterKnife.bind(this, view);
        setTitle();
        return view;
    }

    private void setTitle() {
        // Runs before onViewCreated; the category newInstance stored is read back from the
        // arguments, which a fragment the system recreates keeps.
        if (getArguments() != null) {
            category = getArguments().getString("category");
        }
        mTvTitle.setText(category);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Each newly created view starts loading from page 1.
        loadFirstPage();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL));

        adapter = new GoodsAdapter(getActivity());
        adapter.setLoadingView(createProgressView());
        // DEFAULT_PAGE_SIZE comes from BaseFragment; handleResponse reopens load-more with the
        // same size whenever page 1 replaces the data.
        adapter.openLoadMore(DEFAULT_PAGE_SIZE, true);

        // 下拉刷新水波纹
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3, R.color
                .refresh_progress_2, R.color.refresh_progress_1);

        // Item的点击事件！
        adapter.setOnRecyclerViewItemClickListener(new NewGoodsItemClickListener(this));

        // 加载更多！
        adapter.setOnLoadMoreListener(new NewGoodsLoadMoreListener(this));

        mRecyclerView.setAdapter(adapter);

        // 重新设置水波纹的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3, R.color
                .refresh_progress_2, R.color.refresh_progress_1);
        // 下拉刷新！
        mSwipeRefreshLayout.setOnRefreshListener(new NewGoodsRefreshListener(this));
        mRecyclerView.setOnTouchListener(new NewGoodsTouchBlocker(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why retry checks mSwipeRefreshLayout for null
        // before using it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect_failed:
                retry();
                break;
        }
    }

    /**
     * The runnable is posted after 500 ms on a Handler tied to the calling thread's looper, here
     * the main thread from onViewCreated.
     */
    public void loadFirstPage() {
        page = 1;
        requestPage = page;
        canLoadMore = true;
        new Handler().postDelayed(new NewGoodsRefreshRunnable(this), 500);
    }

    /**
     * Differs from loadFirstPage by showing the refresh spinner first and posting
     * NewGoodsLoadRunnable after 800 ms instead.
     */
    public void retry() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        page = 1;
        requestPage = page;
        canLoadMore = true;
        new Handler().postDelayed(new NewGoodsLoadRunnable(this), 800);
    }

    final void loadNextPage() {
        // Once a page has come back empty this does nothing until a reset sets canLoadMore again.
        if (canLoadMore) {
            SecretApi.getRecommenderPages(getActivity(), page, new NewGoodsHttpCallback(this,
                    getActivity()));
        }
    }

    // 处理数据
    void handleResponse(JSONObject responseBody) {
        // Null and an empty list both count as the end of the data.
        List<Recommend> items = JsonUtils.fromJsonArrayField(responseBody, "recommender_pages",
                Recommend.class);
        if (items != null && items.size() > 0) {
            // Page 1 replaces the list and reopens load-more, which an earlier empty page may have
            // closed. Example: pages 1 to 3 load and page 4 is empty, so canLoadMore is false;
            // retry sets page to 1, its response replaces the list, and page becomes 2.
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
            loadFailed = false;
            // Checking the footer count keeps repeated empty pages from adding a second footer.
            if (adapter.getFooterViewsCount() == 0) {
                adapter.addFooterView(createFooterView());
            }
            // The footer has been created by now, either just above or on an earlier empty page,
            // so tipText is set.
            tipText.setText("这么快就被你看穿啦~");
        }
    }

    private View createProgressView() {
        // The RecyclerView's parent supplies layout params only; false keeps the view unattached
        // so the adapter can place it.
        return LayoutInflater.from(getContext()).inflate(R.layout.progress_bar, (ViewGroup)
                mRecyclerView.getParent(), false);
    }

    final View createFooterView() {
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_gameover,
                    (ViewGroup) mRecyclerView.getParent(), false);
        }
        // The lookup and the click listener are redone on each call, so each call replaces the
        // listener on the cached footer with a new NewGoodsRetryClickListener.
        tipText = (TextView) footerView.findViewById(R.id.tv_bottom_tip);
        tipText.setOnClickListener(new NewGoodsRetryClickListener(this));
        return footerView;
    }
}
