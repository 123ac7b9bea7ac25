/*
 * Shows a titled, paged list of recommendations in a MultiRecyclerView. Once the view is inflated
 * and bound, onViewCreated fills the header, builds the adapter over the shared recommends list
 * and registers a load listener. It then schedules the first request 500 ms later. loadRecommend
 * asks OrderApi for the page in pageNum only while shouldLoad is true, and the result goes to
 * RecommendLoadCallback. The retry button sets shouldLoad back to true and requests again.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.R;
import com.veldatia.secret.adapter.RecommendAdapterImpl;
import com.veldatia.secret.network.api.OrderApi;
import com.veldatia.secret.model.Recommend;

import java.util.ArrayList;
import java.util.List;

import me.loody.multirecyclerview.MultiRecyclerView;

public class RecommendFragment extends BaseFragment {

    @Bind(R.id.iv_action)
    ImageView mIvAction;
    @Bind(R.id.tv_title)
    TextView  mTvTitle;
    @Bind(R.id.multirecyclerview)
    MultiRecyclerView mMultirecyclerview;
    @Bind(R.id.fl_connect_failed)
    FrameLayout       mFlConnectFailed;
    /**
     * Assigned only by newInstance and not kept in the fragment arguments, so a fragment built
     * with the empty constructor shows a null title.
     */
    private String title;
    /**
     * This same list instance is handed to the adapter in setupRecyclerView, so its contents are
     * what the list displays; onDestroy clears it.
     */
    List<Recommend>                     recommends  = new ArrayList<>();
    RecommendAdapterImpl adapter;
    /**
     * Sent as the page number in every getRecommends call; nothing in this class changes it.
     */
    int        pageNum     = 1;
    int        pageSize    = 1;

    public RecommendFragment() {

    }

    public static RecommendFragment newInstance(String title) {

        RecommendFragment fragment = new RecommendFragment();
        fragment.title = title;
        return fragment;
    }

    /**
     * loadRecommend sends no request while this is false; the retry button sets it back to true
     * before requesting.
     */
    boolean shouldLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Binding happens before the view is returned, so every @Bind field is set by the time
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initHeader() {
        mTvTitle.setText(title);
        mIvAction.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the header and list need the bound views, and the delayed load is
        // scheduled only after the adapter and load listener exist.
        initHeader();
        setupRecyclerView();
        loadWithDelay();
    }

    private void setupRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mMultirecyclerview.setLayoutManager(manager);
        //设置刷新进度的颜色
        mMultirecyclerview.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        // The adapter gets the inner RecyclerView, the activity and the shared recommends list.
        adapter = new RecommendAdapterImpl(mMultirecyclerview.getRecyclerView(),getActivity(),recommends);
        mMultirecyclerview.setOnLoadListener(new RecommendLoadListener(this));
        mMultirecyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.btn_connect_failed)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect_failed:
                // Without this reset, a false shouldLoad would make the retry tap do nothing.
                shouldLoad = true;
                loadRecommend();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void loadWithDelay() {
        // The Handler is tied to the calling thread's looper, which is the main thread when called
        // from onViewCreated, so DelayedLoadTask runs there 500 ms later.
        new Handler().postDelayed(new DelayedLoadTask(this), 500);
    }

    final void loadRecommend() {
        if (shouldLoad) {
            // The response is handled by RecommendLoadCallback, which is built with this fragment
            // and the current activity.
            OrderApi.getRecommends(getActivity(), pageNum, new RecommendLoadCallback(this, getActivity()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recommends.clear();
    }

}
