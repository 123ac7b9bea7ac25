/*
 * Shows a paged list of broadcasts with a toolbar action that marks all of them read. refreshData
 * waits 500 ms, turns on the loading indicator, resets page and hasMore, then calls
 * loadNotifications. Scrolling to the end calls it again through the load listener. Each response
 * is merged into the notifications list the adapter shares. onFinish toggles the empty view and
 * turns the loading indicator off. Marking all read calls the server and, on success, runs a full
 * refresh.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.http.api.JsonCallback;
import com.veldatia.secret.adapter.NotificationAdapterImpl;
import com.veldatia.secret.net.api.OrderApi;
import com.veldatia.secret.model.Broadcast;

import java.util.ArrayList;
import java.util.List;

import me.loody.multirecyclerview.LoadState;
import me.loody.multirecyclerview.MultiRecyclerView;
import me.loody.multirecyclerview.OnLoadListenerDefImpl;

import org.json.JSONObject;

public class NotificationActivity extends ToolbarActivity {

    /**
     * Holds the same notifications list as the activity, so it sees every in-place change.
     */
    NotificationAdapterImpl notificationAdapter;
    @Bind(R.id.empty_view)
    TextView mEmptyView;
    @Bind(R.id.multirecyclerview)
    MultiRecyclerView mMultirecyclerview;
    /**
     * Stepped after each non-empty page; the next request asks for it.
     */
    int page = 1;
    int startPage = 1;
    /**
     * After the first empty response, loadNotifications does nothing until the next refresh.
     */
    boolean hasMore = true;
    //页面显示的数据
    List<Broadcast> notifications = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.title_activity_notification));
        ButterKnife.bind(this);
        initRecyclerView();
        refreshData();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses Menu.FIRST as the item id; onOptionsItemSelected matches on that id.
        menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, "全部已读").setShowAsAction
                (MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for this screen's item; any other item's result comes from the superclass.
        boolean flag = true;
        if (item.getItemId() == Menu.FIRST) {
            markAllRead();
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mMultirecyclerview.setLayoutManager(manager);
        // The list is passed by reference; handleNotifications mutates it in place, so the field
        // must not be reassigned.
        notificationAdapter = new NotificationAdapterImpl(mMultirecyclerview.getRecyclerView()
                , notifications);
        mMultirecyclerview.setOnLoadListener(new OnLoadListenerDefImpl(mMultirecyclerview) {
            @Override
            public void onLoadMore() {
                // Skips a second request while one is still loading, which would otherwise fetch
                // the same page twice.
                if (notificationAdapter.getRecyclerViewState() == LoadState.STATE_LOADING) {
                    return;
                }
                if (hasMore) {
                    notificationAdapter.setRecyclerViewState(LoadState.STATE_LOADING);
                    loadNotifications();
                } else {
                    notificationAdapter.setRecyclerViewState(LoadState.STATE_NO_MORE);
                }
            }
        });
        mMultirecyclerview.setAdapter(notificationAdapter);
    }

    public void refreshData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Turns the refresh indicator on; onFinish turns it off when the request
                // completes.
                mMultirecyclerview.setLoading(true);
                page = 1;
                // Resetting hasMore lets a refresh fetch again after the list was exhausted.
                hasMore = true;
                loadNotifications();
            }
        }, 500);
    }

    final void loadNotifications() {
        if (!hasMore) {
            return;
        }
        OrderApi.getBroadcasts(mContext, page,
                new JsonCallback(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and failure alike, so the empty view tracks the list
                        // held after each request.
                        showEmptyView(notifications.size() <= 0, null);
                        mMultirecyclerview.setLoading(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // page is left unchanged, so the next scroll to the end retries the same
                        // page.
                        notificationAdapter.setRecyclerViewState(LoadState.STATE_NORMAL);
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject obj) {
                        handleNotifications(obj);
                        // Reads hasMore after handleNotifications has updated it, so an empty page
                        // shows the no-more footer straight away.
                        notificationAdapter.setRecyclerViewState(hasMore ? LoadState.STATE_NORMAL : LoadState.STATE_NO_MORE);
                    }
                });
    }

    private void handleNotifications(JSONObject jsonObject) {
        // A refresh requests page 1, so the old rows are dropped before the new ones are added.
        if (page == 1) {
            notifications.clear();
        }
        List<Broadcast> datas = com.veldatia.secret.util.JsonUtils.fromJsonArrayField(
                jsonObject,
                "broadcasts", Broadcast
                        .class);
        if (datas != null && datas.size() > 0) {
            notifications.addAll(datas);
            page += 1;
            notificationAdapter.notifyDataChanged();
        } else {
            // Example: a refresh whose page 1 is empty clears the list, sets hasMore false and
            // notifies. The adapter then drops the old rows and onFinish shows the empty view.
            hasMore = false;
            notificationAdapter.notifyDataChanged();
        }
    }

    private void markAllRead() {
        // On failure only the default JsonCallback handling runs and the list is not reloaded.
        OrderApi.readAllBroadcasts(mContext, new JsonCallback(mContext) {
            @Override
            public void onSuccess(int statusCode, JSONObject obj) {
                // Reloads so read states update.
                refreshData();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }


        });
    }


}
