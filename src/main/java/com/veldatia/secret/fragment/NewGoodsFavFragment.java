/*
 * Shows the user's favourite goods in a paged two-column grid. setupRecyclerView hands item
 * clicks, load-more, swipe refresh and touches to listener objects that hold this fragment.
 * loadGoods asks SecretApi for the page number held in page. handleGoodsResponse then fills the
 * first page, appends a later one, or ends the list with a footer. refreshGoods and reloadGoods
 * reset paging and schedule the next load after a short delay.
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
import com.veldatia.secret.model.Recommend;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 收藏的商品
 *
 * Favourite goods in a two-column staggered grid, with pull-to-refresh and paging.
 */
public class NewGoodsFavFragment extends BaseFragment implements View.OnClickListener {
    GoodsAdapter goodsAdapter;
    TextView tipText;

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.vs_connect_failed)
    ViewStub vs_connect_failed;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View gameOverView;
    /**
     * Next page to request; starts at 1 and rises by one after each non-empty response.
     */
    int page = 1;
    int requestPage = 1;
    /**
     * Cleared by an empty response; while false, loadGoods sends nothing until refreshGoods or
     * reloadGoods sets it back.
     */
    private boolean hasMore = true;
    boolean isLoading = false;
    boolean loadFailed = false;

    public boolean autoRefresh = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NewGoodsFavFragment.
     */
    public static NewGoodsFavFragment newInstance() {
        return new NewGoodsFavFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_goods_fav, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Two columns laid out vertically, with items of uneven height.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsAdapter = new GoodsAdapter(getActivity());
        goodsAdapter.setLoadingView(createProgressView());
        // Load-more is switched on with DEFAULT_PAGE_SIZE from BaseFragment; handleGoodsResponse
        // switches it on again after each first page.
        goodsAdapter.openLoadMore(DEFAULT_PAGE_SIZE, true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R
                .color.refresh_progress_1);
        goodsAdapter.setOnRecyclerViewItemClickListener(new GoodsFavItemClickListener(this));
        goodsAdapter.setOnLoadMoreListener(new GoodsFavLoadMoreListener(this));
        mRecyclerView.setAdapter(goodsAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R
                .color.refresh_progress_1);
        mSwipeRefreshLayout.setOnRefreshListener(new GoodsFavRefreshListener(this));

        mRecyclerView.setOnTouchListener(new GoodsFavTouchBlocker(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void refreshGoods() {
        page = 1;
        requestPage = page;
        hasMore = true;
        // new Handler() uses the calling thread's Looper, so this must be called on a thread that
        // has one; the load runs 500 ms later.
        new Handler().postDelayed(new GoodsFavRefreshRunnable(this), 500);
    }

    public void reloadGoods() {
        // The spinner is shown only while the view is bound; the paging reset and delayed load
        // happen either way.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        page = 1;
        requestPage = page;
        hasMore = true;
        // Unlike refreshGoods, this shows the spinner first and waits 800 ms.
        new Handler().postDelayed(new GoodsFavLoadRunnable(this), 800);
    }

    final void loadGoods() {
        // After the end is reached no request is sent. For example, after an empty page 3, page
        // stays 3 and hasMore stays false until a reset.
        if (hasMore) {
            SecretApi.getRecommenderFavList(getActivity(), page, new GoodsFavHttpCallback(this, getActivity()));
        }
    }

    final void handleGoodsResponse(JSONObject response) {
        List<Recommend> goodsList = JsonUtils.fromJsonArrayField(response, "recommender_pages",
                Recommend.class);
        // A null or empty list ends paging: the adapter stops loading more. The end footer is
        // added only when the adapter has no footer yet, so repeated empty responses do not stack
        // it.
        if (goodsList == null || goodsList.size() <= 0) {
            hasMore = false;
            goodsAdapter.notifyDataChangedAfterLoadMore(false);
            loadFailed = false;
            if (goodsAdapter.getFooterViewsCount() == 0) {
                goodsAdapter.addFooterView(createGameOverView());
            }
            // tipText is assigned in createGameOverView, so this relies on that method having run
            // at least once.
            tipText.setText("这么快就被你看穿啦~");
        } else {
            // Page 1 replaces all data and reopens load-more, which the end branch may have
            // closed; later pages append. For example, page 1 with 10 goods sets them and moves
            // page to 2, so the next load asks for page 2.
            if (page == 1) {
                goodsAdapter.setNewData(goodsList);
                goodsAdapter.openLoadMore(DEFAULT_PAGE_SIZE, true);
            } else {
                goodsAdapter.notifyDataChangedAfterLoadMore(goodsList, true);
            }
            page++;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Runs only when this fragment is registered as that button's listener, since the
            // binder attaches none.
            case R.id.btn_connect_failed:
                reloadGoods();
                break;
            default:
                break;
        }
    }

    private View createProgressView() {
        // Inflating against the grid's parent gives the view layout params without attaching it.
        return LayoutInflater.from(getContext()).inflate(R.layout.progress_bar, (ViewGroup) mRecyclerView.getParent(),
                false);
    }

    final View createGameOverView() {
        // Inflated once and reused, so every call returns the same footer view.
        if (gameOverView == null) {
            gameOverView = LayoutInflater.from(getContext()).inflate(R.layout.view_gameover, (ViewGroup) mRecyclerView
                    .getParent(), false);
        }
        // The tip text and its click listener are looked up and set again on each call.
        tipText = (TextView) gameOverView.findViewById(R.id.tv_bottom_tip);
        tipText.setOnClickListener(new GoodsFavRetryClickListener(this));
        return gameOverView;
    }
}
