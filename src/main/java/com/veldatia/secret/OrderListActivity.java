/*
 * Shows the user's orders as a paged list with pull-to-refresh, load-more and an empty-state stub,
 * and lets an order be paid from its row. Loads go through loadOrders, which reads the shared
 * paging state in pageIndex and hasMore; refresh and refreshWithIndicator reset that state and
 * call loadOrders after a delay, and showOrders advances or ends it. A bus subscription made in
 * onCreate refreshes the list on any BusEvent and is dropped in onDestroy. In onActivityResult an
 * order-detail result removes a row, and request code 1 results go to the payment helper made in
 * onPayClick.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatia.secret.adapter.OrderListAdapter;
import com.veldatia.secret.event.BusEvent;
import com.veldatia.secret.http.api.JsonCallback;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Order;
import com.veldatia.secret.ui.ExpandableItemAdapter;
import com.veldatia.secret.util.BadgeUtils;
import com.veldatia.secret.util.FeedbackUtils;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.RxBus;
import com.veldatia.secret.util.ToastUtils;
import com.veldatia.secret.widget.NewBadgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class OrderListActivity extends ToolbarActivity implements OrderListAdapter.OnPayClickListener,
        OrderListAdapter.OnEmptyListener, ExpandableItemAdapter.PaymentCallback {
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.vs_order_none)
    ViewStub vs_order_none;
    OrderListAdapter orderAdapter;
    TextView tvBottomTip;
    private View emptyView;
    /**
     * Next page to request, starting at 1; showOrders raises it after each non-empty page.
     */
    int pageIndex = 1;
    int firstPage = 1;
    /**
     * Cleared after an empty page so load-more stops requesting; only the two refresh methods set
     * it back.
     */
    private boolean hasMore = true;
    private ExpandableItemAdapter paymentHelper;
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    /**
     * Request code whose RESULT_OK carries, in EXTRA_INDEX, the list position of an order to
     * remove.
     */
    public static int REQUEST_ORDER_DETAIL = 0;
    private Subscription loadSubscription;
    private Subscription badgeSubscription;
    private NewBadgeView badgeView;
    boolean emptyShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_order_list));
        // Binding comes before initRecyclerView, which configures the bound views.
        ButterKnife.bind(this);
        initRecyclerView();
        refresh();

        MobclickAgent.onEvent(activity, "order_list_main");
        // Any BusEvent reloads the list from page 1 with the spinner showing.
        loadSubscription = RxBus.toObservable(BusEvent.class).subscribe(new Action1<BusEvent>() {
            @Override
            public void call(BusEvent event) {
                refreshWithIndicator();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Deferred 100 ms on the main thread before updateBadge looks up the action_feedback item
        // view to anchor the badge on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateBadge();
            }
        }, 100);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed;
        switch (item.getItemId()) {
            case R.id.action_feedback:
                FeedbackUtils.open(activity);
                processed = true;
                break;
            default:
                processed = super.onOptionsItemSelected(item);
                break;
        }
        return processed;
    }

    /**
     * The badge is created and styled on the first call only; every call then refreshes its unread
     * count.
     */
    final void updateBadge() {
        if (badgeView == null) {
            badgeView = new NewBadgeView(activity);
            badgeView.setTargetView(activity.findViewById(R.id.action_feedback));
            badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
            badgeView.setBadgeMargin(10, 5, 5, 0);
            badgeView.setTextColor(getResources().getColor(R.color.color_white));
            badgeView.setBackground(9, getResources().getColor(R.color.color_buy));
        }
        BadgeUtils.showMeiqiaUnreadBadge(activity, badgeView);
        BadgeUtils.bindCountBadge(badgeSubscription, badgeView);
    }

    private View createProgressView() {
        // Inflated against the list's parent without attaching, so the loading view gets that
        // parent's layout params.
        return LayoutInflater.from(activity).inflate(R.layout.progress_bar, ((ViewGroup) mRecyclerView.getParent()), false);
    }

    /**
     * Reuses one inflated view across calls; a tap on the tip opens the goods screen only while
     * the tip is visible on screen.
     */
    final View createGameOverView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(activity).inflate(R.layout.view_gameover, ((ViewGroup) mRecyclerView.getParent()), false);
        }
        tvBottomTip = (TextView) emptyView.findViewById(R.id.tv_bottom_tip);
        tvBottomTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect outRect = new Rect();
                if (tvBottomTip.getGlobalVisibleRect(outRect)) {
                    GoodsActivity.start(OrderListActivity.this, BuildConfig.RECOMMEND_BUY);
                }
            }
        });
        return emptyView;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        orderAdapter = new OrderListAdapter(activity);
        orderAdapter.setLoadingView(createProgressView());
        // showOrders calls openLoadMore again with these same arguments after each first-page
        // load.
        orderAdapter.openLoadMore(5, true);
        orderAdapter.setOnEmptyListener(this);
        orderAdapter.setOnPayClickListener(this);
        orderAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row position is passed along with the order id.
                OrderDetailActivity.start(activity, orderAdapter.getData().get(position).id, position);
            }
        });
        orderAdapter.setOnLoadMoreListener(new OrderListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests the current pageIndex, and does nothing once hasMore is
                // false.
                loadOrders();
            }

        });
        orderAdapter.setOnOrderDeleteListener(new OrderListAdapter.OnOrderDeleteListener() {
            @Override
            public void onOrderDelete() {
                // Deleting an order reloads the list from page 1.
                refresh();
            }
        });
        mRecyclerView.setAdapter(orderAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //下拉刷新
                //如果滚动到第一个item，才可以下拉
                mSwipeRefreshLayout.setEnabled(((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0);
                // Returns false so the recycler view still handles the touch itself.
                return false;
            }
        });
    }

    /**
     * Resets paging and loads page 1 after 500 ms; a later page still in flight is then dropped by
     * the page check in loadOrders.
     */
    public void refresh() {
        pageIndex = 1;
        firstPage = pageIndex;
        hasMore = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadOrders();
            }
        }, 500);
    }

    /**
     * The same reset as refresh, but the spinner is shown first and the load waits 800 ms; the
     * spinner is turned off again in the onFinish of loadOrders.
     */
    public void refreshWithIndicator() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        pageIndex = 1;
        firstPage = pageIndex;
        hasMore = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadOrders();
            }
        }, 800);
    }

    final void loadOrders() {
        // Nothing is requested once hasMore is false; page is captured so the reply can be checked
        // against pageIndex when it arrives.
        if (hasMore) {
            final int page = pageIndex;
            SecretApi.getOrders(pageIndex, activity, new JsonCallback(activity) {
                @Override
                public void onSuccess(int statusCode, JSONObject content) {
                    // A page asked for before a refresh reset paging is dropped.
                    if (page == pageIndex) {
                        showOrders(content);
                    }
                }

                @Override
                public void onFinish() {
                    // The spinner is stopped on every finish, including replies that were dropped.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * A non-empty page 1 replaces the data and swaps the empty stub for the list, while later
     * pages are appended. An empty or null page ends paging and shows a toast, and on page 1 it
     * also clears the list. E.g. pages 1 and 2 with orders, then an empty page 3, leave pageIndex
     * at 3 and hasMore false.
     */
    private void showOrders(JSONObject content) {
        List<Order> orders = JsonUtils.fromJsonArrayField(content, "orders", Order.class);
        if (orders != null && orders.size() > 0) {
            if (pageIndex == 1) {
                orderAdapter.setNewData(orders);
                orderAdapter.openLoadMore(5, true);
                vs_order_none.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                orderAdapter.notifyDataChangedAfterLoadMore(orders, true);
            }
            pageIndex++;
        } else {
            if (pageIndex == 1) {
                orderAdapter.setNewData(orders);
            }
            hasMore = false;
            orderAdapter.notifyDataChangedAfterLoadMore(false);
            ToastUtils.showShortToast("没有啦~");
        }
    }

    @Override
    public void onPaySuccess() {
        PaySuccessActivity.start(activity);
        finish();
    }

    @Override
    public void onPayFailure() {
    }

    @Override
    public void onPayClick(int orderId, float total) {
        // A fresh helper is made per tap, with this activity as its callback; its results for
        // request code 1 arrive through onActivityResult.
        paymentHelper = new ExpandableItemAdapter(activity);
        paymentHelper.setPaymentCallback(this);
        paymentHelper.pay(orderId);
    }

    /**
     * Called by the adapter's empty listener; hides the list and shows the empty stub.
     */
    @Override
    public void showEmptyView() {
        vs_order_none.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ORDER_DETAIL) {
                int pos = data.getIntExtra(EXTRA_INDEX, -1);
                if (orderAdapter != null && pos >= 0) {
                    // Removes the row at the returned position; if that empties the list, the stub
                    // replaces it, guarded against null views.
                    orderAdapter.remove(pos);
                    if (orderAdapter.getData().size() == 0) {
                        if (mSwipeRefreshLayout != null && vs_order_none != null) {
                            vs_order_none.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (requestCode == 1
                    && paymentHelper != null) {
                paymentHelper.handlePayResult(data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events from triggering refreshes after the activity is destroyed.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }
}
