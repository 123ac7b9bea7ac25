/*
 * Shows a paged coupon list. refreshData waits 500 ms, sets page to 1 and loads. Reaching the
 * list's end calls onLoadMore, which loads the next page unless a load is already running or no
 * more pages remain. The page, hasMore and coupons fields are shared by the load listener, the
 * request callback and handleCoupons. Each finished request shows an empty hint when no coupons
 * are held.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.http.api.JsonCallback;
import com.veldatia.secret.adapter.CouponListAdapterImpl;
import com.veldatia.secret.net.api.CouponApi;
import com.veldatia.secret.model.Coupon;
import com.veldatia.secret.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.loody.multirecyclerview.LoadState;
import me.loody.multirecyclerview.MultiRecyclerView;
import me.loody.multirecyclerview.OnLoadListenerDefImpl;

import org.json.JSONObject;

public class CouponActivity extends ToolbarActivity {

    private CouponListAdapterImpl couponAdapter;
    @Bind(R.id.multirecyclerview)
    MultiRecyclerView mMultirecyclerview;
    @Bind(R.id.fl_hint)
    FrameLayout fl_hint;
    /**
     * The next page number to request. It starts at 1 and is advanced only after a non-empty page.
     */
    int page = 1;
    int startPage = 1;
    /**
     * Set false by the first empty response; no method here sets it back to true, so afterwards
     * loadCoupons returns at once.
     */
    boolean hasMore = true;
    //页面显示的数据
    List<Coupon> coupons = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.title_activity_coupon));
        ButterKnife.bind(this);
        initRecyclerView();
        refreshData();
        MobclickAgent.onEvent(mContext, "order_list_main");
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mMultirecyclerview.setLayoutManager(manager);
        mMultirecyclerview.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        // The adapter receives the coupons list itself. handleCoupons mutates that list in place
        // and then notifies, so the field must not be reassigned.
        couponAdapter = new CouponListAdapterImpl(
                mContext,
                mMultirecyclerview.getRecyclerView()
                , coupons);
        mMultirecyclerview.setOnLoadListener(new OnLoadListenerDefImpl(mMultirecyclerview) {
            @Override
            public void onLoadMore() {
                // Skips a second request while one is in flight, which would otherwise fetch the
                // same page twice.
                if (couponAdapter.getRecyclerViewState() == LoadState.STATE_LOADING) {
                    return;
                }
                if (hasMore) {
                    couponAdapter.setRecyclerViewState(LoadState.STATE_LOADING);
                    loadCoupons();
                } else {
                    couponAdapter.setRecyclerViewState(LoadState.STATE_NO_MORE);
                }
            }
        });
        mMultirecyclerview.setAdapter(couponAdapter);
    }

    public void refreshData() {
        // Runs on the looper of the calling thread (the main thread from onCreate) after a 500 ms
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                loadCoupons();
            }
        }, 500);
    }


    final void loadCoupons() {
        // No request is sent, so none of the callbacks below run and the footer state is left
        // unchanged.
        if (!hasMore) {
            return;
        }
        CouponApi.getCoupons(page, mContext, new JsonCallback(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the hint reflects whatever list is held
                // after each request.
                showHintEmptyView(coupons.size() <= 0, "还没有优惠券~");
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // page is unchanged on failure, so the next scroll to the end retries the same
                // page.
                couponAdapter.setRecyclerViewState(LoadState.STATE_NORMAL);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject obj) {
                handleCoupons(obj);
                // Reads hasMore after handleCoupons, so an empty page switches the footer to
                // no-more in the same callback.
                couponAdapter.setRecyclerViewState(hasMore ? LoadState.STATE_NORMAL : LoadState.STATE_NO_MORE);
            }
        });
    }


    private void handleCoupons(JSONObject jsonObject) {
        // Clearing only when page is 1 lets a refresh replace the list while later pages append.
        if (page == 1) {
            coupons.clear();
        }
        List<Coupon> datas = JsonUtils.fromJsonArrayField(jsonObject, "secret_coupons",
                Coupon.class);
        // Example: page 1 returns 10 coupons, so the list holds 10 and page becomes 2. Page 2
        // returns none, so hasMore turns false and page stays 2.
        if (datas != null && datas.size() > 0) {
            coupons.addAll(datas);
            page += 1;
            couponAdapter.notifyDataChanged();
        } else {
            hasMore = false;
        }
    }

}
