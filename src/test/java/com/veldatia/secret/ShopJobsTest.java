/*
 * Drives the shop's screens end to end under Robolectric against the local server. Each test
 * builds activities, taps views as a person would, and waits with await for the network answers.
 * It then checks the screen and also the server's own state, through api, which calls the server
 * directly with the signed-in user's token and user key. Before each test the user signs in and
 * the cart and addresses are emptied; orders are left alone, so order tests compare counts or
 * track the orders they create. Helpers such as tap, opened, pay and pendingRequests reach past
 * click debouncing, the queue of started activities, the payment screen and Volley's request
 * queue.
 */
package com.veldatia.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pingplusplus.android.PaymentActivity;
import com.veldatia.secret.event.UnreadCountEvent;
import com.veldatia.secret.model.CartGoods;
import com.veldatia.secret.model.GoodsFormat;
import com.veldatia.secret.model.Order;
import com.veldatia.secret.model.SecretUser;
import com.veldatia.secret.ui.ExpandableItemAdapter;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.FileUtils;
import com.veldatia.secret.util.RxBus;
import com.veldatia.secret.widget.GoodsFormatView;
import com.veldatia.secret.widget.NewBadgeView;

import me.loody.multirecyclerview.MultiRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;

import kankan.wheel.widget.WheelView;

/** The shop's jobs: goods, cart, checkout, orders, coupons, VIP, messages, the spokesperson programme. */
public class ShopJobsTest extends ServerTestBase {

    @Before
    public void emptyCartAndAddresses() throws Exception {
        // The server's shop keeps its state for the process: each test starts with no cart and no address.
        signIn();
        api("POST", "/api/v1/carts/clear", "{}");
        JSONArray addresses = api("GET", "/api/v1/shipment_addresses.json", null).getJSONArray("addresses");
        // The listing is the only way to learn the address ids, so each address is deleted by the
        // id the listing reports.
        for (int i = 0; i < addresses.length(); i++) {
            api("DELETE", "/api/v1/shipment_addresses/" + addresses.getJSONObject(i).getInt("id") + ".json", null);
        }
    }

    // ---- goods and cart

    @Test
    public void goodsDetailShowsTheGoodsAndTakesSpecAndQuantity() throws Exception {
        // goodsDetail returns only once the goods have loaded, so the title and format rows can be
        // read at once.
        GoodsDetailActivity a = goodsDetail(1);
        assertEquals("超模25 代餐奶昔", text(a, R.id.tv_goods_title));
        StartProgram.picture(a, new File("target/goods_detail.png")); // lays the screen out at 480 x 800
        // Each bottom-bar view must have a width and end within the 480-pixel width laid out by
        // picture, so none is pushed past the right edge.
        for (int id : new int[]{R.id.ll_feedback, R.id.fl_cart, R.id.btn_add_cart, R.id.btn_buy}) {
            int[] at = new int[2];
            a.findViewById(id).getLocationInWindow(at);
            assertTrue(a.findViewById(id).getWidth() > 0 && at[0] + a.findViewById(id).getWidth() <= 480);
        }
        pick(a.formatView, 1, 1); // 巧克力
        pick(a.formatView, 3, 1); // 三盒
        // plus returns the increase button in the quantity row. One tap raises the quantity from 1
        // to the 2 that the intent later carries.
        tap(plus(a.formatView));
        tap(a.findViewById(R.id.btn_buy));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderEditActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds 14, the goods id of the chosen combination of tags, not the 1 the detail
        // screen was opened with.
        assertEquals(14, next.getIntExtra("extra_goods_id", -1));
        assertEquals(2, next.getIntExtra("extra_goods_quantity", -1));
    }

    @Test
    public void aGoodsFormatWithItsArgumentsGoesThroughAParcel() throws Exception {
        GoodsFormat format = goodsDetail(1).goods.formats.get(0);
        Parcel parcel = Parcel.obtain();
        format.writeToParcel(parcel, 0);
        // The read position must be rewound to the start, or createFromParcel would begin after
        // the data just written.
        parcel.setDataPosition(0);
        GoodsFormat copy = GoodsFormat.CREATOR.createFromParcel(parcel);
        // Comparing the second argument's name shows that the nested list of arguments survives
        // the parcel, not only the format's own fields.
        assertEquals(format.arguments.get(1).name, copy.arguments.get(1).name);
    }

    @Test
    public void addToCartPutsTheSpecInTheServerCartAndOnTheBadge() throws Exception {
        GoodsDetailActivity a = goodsDetail(1);
        // Tag 0 in both format rows selects the combination whose goods id is 11, which the server
        // cart must then hold.
        pick(a.formatView, 1, 0);
        pick(a.formatView, 3, 0);
        tap(a.findViewById(R.id.btn_add_cart));
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject item = api("GET", "/api/v1/carts", null).getJSONArray("item").getJSONObject(0);
        assertEquals(11, item.getInt("goods_id"));
        // The badge view may not exist until the menu is built, so the wait also checks for null.
        await(() -> a.badgeView != null && "1".equals(a.badgeView.getText().toString()));
    }

    @Test
    public void cartChangesQuantityDeletesCheckedRowsAndClears() throws Exception {
        // Seeds the server cart with goods 2 and 11, one of each, before the screen loads. The
        // first row is goods 2, whose quantity the increase tap raises to 2.
        api("POST", "/api/v1/carts", "{\"cart_item\":[{\"id\":\"2\",\"quantity\":1},{\"id\":\"11\",\"quantity\":1}]}");
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        await(() -> a.lv_cart.getCount() == 2);
        tap(row(a.lv_cart, 0).findViewById(R.id.btn_increase));
        await(() -> cartQuantity(2) == 2);
        // Menu item 1 switches the cart into edit mode. The item click then marks the first row
        // for deletion.
        a.onOptionsItemSelected(new RoboMenuItem(1)); // 编辑
        a.lv_cart.performItemClick(row(a.lv_cart, 0), 0, 0);
        tap(a.findViewById(R.id.btn_delete));
        await(() -> a.lv_cart.getCount() == 1);
        // cartQuantity returns -1 because goods 2 no longer appears in the server's cart.
        assertEquals(-1, cartQuantity(2));
        a.onOptionsItemSelected(new RoboMenuItem(2)); // 清空
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The empty-cart view is shown only after the server's clear has been answered. The server
        // total of 0 confirms the clear reached it.
        await(() -> a.vs_cart_none.getVisibility() == View.VISIBLE);
        assertEquals(0, api("GET", "/api/v1/carts", null).getInt("total"));
    }

    @Test
    public void cartChecksOutToTheOrderForm() throws Exception {
        api("POST", "/api/v1/carts", "{\"cart_item\":[{\"id\":\"2\",\"quantity\":3}]}");
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        await(() -> a.lv_cart.getCount() == 1);
        tap(a.btn_checkout);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderEditActivity.class.getName(), next.getComponent().getClassName());
        // The quantity of 3 seeded on the server reaches the order form inside the CartGoods list
        // extra.
        assertEquals(3, ((CartGoods) next.getParcelableArrayListExtra("extra_goods_list").get(0)).quantity);
    }

    // ---- checkout and payment

    @Test
    public void checkoutWithAddressAndCouponLeavesTheOrderUnpaid() throws Exception {
        addAddress("13800000000");
        // Two of goods 2 at 99 each come to 198. The 188 shown means the coupon chosen on load
        // takes 10 off.
        OrderEditActivity a = checkout(2, 2);
        await(() -> a.selectedCoupon != null);
        assertEquals("¥188.00", a.mTvPriceAll.getText().toString());
        tap(a.btn_pay);
        // Tapping pay first creates the order on the server, and only then starts the payment
        // screen for a result, which is what this waits for.
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        // The payment screen reports a cancel. The order stays in state initial with the
        // discounted 188 stored, and pay is enabled again.
        pay(a);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(a.btn_pay.isEnabled());
        JSONObject order = api("GET", "/api/v1/orders/" + a.createdOrderId, null).getJSONObject("order");
        assertEquals("initial", order.getString("state"));
        assertEquals(188, order.getDouble("price"), 0.01);
    }

    @Test
    public void theCouponRowDropsTheCouponAndAFailedOrderLeavesPayOpen() throws Exception {
        addAddress("13800000000");
        OrderEditActivity a = checkout(2, 1);
        await(() -> a.selectedCoupon != null);
        // Once the coupon has loaded, no progress dialog may still be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(a.llCoupon);
        // Picking entry 0 of the coupon list removes the coupon, so one goods at 99 is charged in
        // full.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("¥99.00", a.mTvPriceAll.getText().toString());
        // pay is disabled by hand so the test can see the refusal re-enable it. Paying an order id
        // the server does not know produces that refusal.
        a.btn_pay.setEnabled(false); // a charge the server refuses leaves pay open too
        ExpandableItemAdapter payment = new ExpandableItemAdapter(a);
        payment.setPaymentCallback(a);
        payment.payWithType(999999, "alipay");
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.btn_pay.isEnabled());
        await(() -> a.selectedCoupon != null); // the address's freight is fetched again
        server.stop(); // the connection drops
        tap(a.btn_pay);
        // The button is disabled as soon as it is tapped, before the failing request has been
        // answered.
        assertFalse(a.btn_pay.isEnabled());
        // After the connection error, pay is enabled again, the network toast is shown and the
        // progress dialog has been dismissed.
        await(() -> a.btn_pay.isEnabled());
        assertEquals("网络异常，请检查网络稍后重试~", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- orders

    @Test
    public void ordersListShowsTheUsersOrdersNewestFirst() throws Exception {
        JSONObject order = newOrder();
        OrderListActivity a = orderList();
        // The order just made is the newest, so it must sit at position 0 as unpaid, with its pay
        // button visible.
        View row = rowOf(a.mRecyclerView, 0);
        assertEquals(order.getString("order_no"), ((TextView) row.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void theOrderListsBadgeFollowsUnreadCountsOnlyWhileTheListIsOpen() throws Exception {
        ActivityController<OrderListActivity> list = Robolectric.buildActivity(OrderListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the badge comes 100 ms after the menu
        ViewGroup cell = (ViewGroup) list.get().findViewById(R.id.action_feedback).getParent();
        // The badge is expected to be the last child of the cell that holds the feedback action
        // view.
        View badge = cell.getChildAt(cell.getChildCount() - 1);
        assertTrue(badge instanceof NewBadgeView);
        // While the list is open, the unread event is handled at once and hides the badge.
        RxBus.post(new UnreadCountEvent());
        assertEquals(View.GONE, badge.getVisibility());
        list.pause().stop().destroy();
        // The badge is made visible by hand after the list is destroyed. An event still handled
        // would hide it again, so VISIBLE shows the list no longer listens.
        badge.setVisibility(View.VISIBLE);
        RxBus.post(new UnreadCountEvent());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void cancelOnTheListCancelsTheOrderOnTheServer() throws Exception {
        JSONObject order = newOrder();
        OrderListActivity a = orderList();
        int before = a.orderAdapter.getData().size();
        tap(rowOf(a.mRecyclerView, 0).findViewById(R.id.btn_cancel_order));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row leaves the local list only after the server confirms the cancel, which the state
        // check then proves.
        await(() -> a.orderAdapter.getData().size() == before - 1);
        assertEquals("canceled", orderState(order.getInt("id")));
    }

    @Test
    public void tappingAnOrderOpensItsDetailWherePayingLeavesItUnpaidAndCancelRemovesItsRow() throws Exception {
        JSONObject order = newOrder();
        // Two orders are made so that, newest first, the older one sits at position 1 and the test
        // opens that one.
        JSONObject newer = newOrder();
        OrderListActivity list = orderList();
        await(() -> rowOf(list.mRecyclerView, 1) != null);
        tap(rowOf(list.mRecyclerView, 1));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OrderDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        // The detail screen is started for a result with this request code, so the list can act on
        // what the detail returns.
        assertEquals(OrderListActivity.REQUEST_ORDER_DETAIL, started.requestCode);
        assertEquals(order.getInt("id"), started.intent.getIntExtra(OrderDetailActivity.EXTRA_ORDER_ID, -1));
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, started.intent).setup().get();
        await(() -> a.tv_order_num.getText().length() > 0);
        assertEquals(order.getString("order_no"), a.tv_order_num.getText().toString());
        assertEquals("¥99.0", a.tv_price_all.getText().toString());
        tap(a.btn_pay);
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        pay(a);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("initial", orderState(order.getInt("id")));

        tap(a.btn_cancel_order);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Cancelling from the detail screen finishes it once the server has answered.
        await(a::isFinishing);
        assertEquals("canceled", orderState(order.getInt("id")));
        // The detail's result is handed to the list as the system would do it. The list then drops
        // the cancelled order, leaving only the newer one.
        shadowOf(list).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals(1, list.orderAdapter.getData().size());
        assertEquals(newer.getInt("id"), list.orderAdapter.getData().get(0).id);
    }

    @Test
    public void aCardReboundToAnOrderNoLongerUnpaidShowsNeitherPayNorCancel() throws Exception {
        newOrder();
        OrderListActivity a = orderList();
        RecyclerView.ViewHolder card = a.mRecyclerView.findViewHolderForAdapterPosition(0);
        Order order = a.orderAdapter.getData().get(0);
        order.state = Order.CANCELED; // as a reload reports it once cancelled elsewhere
        order.state_text = "已取消";
        // The same holder is bound again with the changed state, as a reload would do. A rebind
        // must hide the pay and cancel buttons that the first bind showed.
        a.orderAdapter.bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) card, 0);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.btn_cancel_order).getVisibility());
    }

    @Test
    public void theOrderListEmptiesAndFillsAgainOnReloadWithoutALastingSpinner() throws Exception {
        JSONArray left;
        // The listing is repeated until it comes back empty, because one call may return only part
        // of the orders.
        while ((left = api("GET", "/api/v1/orders.json", null).getJSONArray("orders")).length() > 0) {
            for (int i = 0; i < left.length(); i++) {
                api("POST", "/api/v1/orders/" + left.getJSONObject(i).getInt("id") + "/cancel.json", "{}");
            }
        }
        newOrder();
        OrderListActivity a = orderList();
        tap(rowOf(a.mRecyclerView, 0).findViewById(R.id.btn_cancel_order));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Cancelling the only order empties the list, and the list's refresh layout is hidden as
        // the empty state.
        await(() -> a.mSwipeRefreshLayout.getVisibility() == View.GONE);
        JSONObject order = newOrder();
        Robolectric.buildActivity(PaySuccessActivity.class).setup(); // a paid order tells the list to reload
        // Runs the main looper long enough for the reload, asked for by the payment success
        // screen, to be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        await(() -> a.orderAdapter.getData().size() == 1 && !a.mSwipeRefreshLayout.isRefreshing());
        // The list must be shown again once it has an order, with no spinner left running.
        assertEquals(View.VISIBLE, a.mSwipeRefreshLayout.getVisibility());
        api("POST", "/api/v1/orders/" + order.getInt("id") + "/cancel.json", "{}");
        // The order was cancelled on the server first, so the pull must empty the list again.
        a.refresh(); // a pull to refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> a.orderAdapter.getData().isEmpty());
    }

    // ---- coupons, VIP, messages

    @Test
    public void couponsListShowsTheUsersCouponsAndPagesToItsEnd() throws Exception {
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The first page is asked for after a delay, so the looper is run forward before waiting
        // on rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> rowOf(a.mMultirecyclerview.getRecyclerView(), 1) != null);
        View row = rowOf(a.mMultirecyclerview.getRecyclerView(), 0);
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("使用期限:2026-01-01~2027-12-31", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        scrollToEnd(a.mMultirecyclerview);
        await(() -> "没有更多了".equals(footerText(a.mMultirecyclerview)));
        // Three items means two coupon rows plus the footer row that footerText reads.
        assertEquals(3, a.mMultirecyclerview.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void vipPageOffersTheBuyWhenNotVip() throws Exception {
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        await(() -> a.nutritionist != null);
        assertEquals("现在就去购买", a.mBtnVip.getText().toString());
        tap(a.mBtnVip);
        // A user without VIP is sent back with RESULT_OK, and the screen finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void messagesPageToTheEndStillReloadOnReadAllAndStopTheSpinnerOffline() throws Exception {
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = a.mMultirecyclerview.getRecyclerView();
        await(() -> rowOf(list, 1) != null);
        assertEquals("欢迎来到超模", ((TextView) rowOf(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, rowOf(list, 0).findViewById(R.id.isRead).getVisibility());
        scrollToEnd(a.mMultirecyclerview);
        await(() -> "没有更多了".equals(footerText(a.mMultirecyclerview)));
        assertEquals(2, a.notifications.size());
        // Menu.FIRST is the mark-all-read action; the wait then checks the server has recorded it.
        a.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        await(() -> api("GET", "/api/v1/broadcasts", null).optJSONArray("broadcasts").optJSONObject(1).optBoolean("read"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the mark, the list reloads, and the first notification comes back read.
        await(() -> !a.notifications.isEmpty() && a.notifications.get(0).read);
        list.scrollToPosition(0);
        // The unread marker becomes INVISIBLE rather than GONE once the row is bound again as
        // read.
        await(() -> rowOf(list, 0) != null && rowOf(list, 0).findViewById(R.id.isRead).getVisibility() == View.INVISIBLE);
        server.stop(); // no connection
        NotificationActivity offline = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> "网络异常，请检查网络稍后重试~".equals(ShadowToast.getTextOfLatestToast()));
        // The first child of MultiRecyclerView is taken to be its SwipeRefreshLayout. A failed
        // load must still stop its spinner.
        assertFalse(((SwipeRefreshLayout) offline.mMultirecyclerview.getChildAt(0)).isRefreshing());
    }

    // ---- the spokesperson programme

    @Test
    public void applicationGoesFromIntroToAgreementToInfoToAnUnpaidFee() throws Exception {
        ApplyActivity a = apply();
        tap(a.findViewById(R.id.btn_apply));
        // Each tap moves the pager on by one page, from the intro to the agreement and then to the
        // form.
        assertEquals(1, a.mViewPager.getCurrentItem());
        tap(a.findViewById(R.id.tv_agree));
        assertEquals(2, a.mViewPager.getCurrentItem());
        fillApplication(a, "11010519491231002X");
        // Page 3, the fee, is shown only after the server accepts the application, so this waits
        // rather than asserting at once.
        await(() -> a.mViewPager.getCurrentItem() == 3);
        assertEquals("¥99.0", text(a, R.id.tv_price));
        tap(a.findViewById(R.id.btn_pay));
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        pay(a);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, a.mViewPager.getCurrentItem());
    }

    @Test
    public void aRecreatedApplicationRefusesAWrongFieldUnblockedAndGoesOnToPay() throws Exception {
        SecretUser user = new SecretUser();
        user.secret_state = "applying";
        user.secret_saleman_id = "7";
        ApplyActivity.startWithUser(RuntimeEnvironment.getApplication(), user);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // recreate() rebuilds the activity, so the rest of the test checks that the pages still
        // work after recreation.
        ApplyActivity a = Robolectric.buildActivity(ApplyActivity.class, intent).setup().recreate().get();
        a.mViewPager.setCurrentItem(1);
        tap(a.findViewById(R.id.tv_agree));
        assertEquals(2, a.mViewPager.getCurrentItem());
        // This number differs from the accepted one only in its last character. It is refused
        // before any request, and no progress dialog is left blocking the form.
        fillApplication(a, "110105194912310021");
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        fillApplication(a, "11010519491231002X");
        await(() -> a.mViewPager.getCurrentItem() == 3);
        assertEquals("¥99.0", text(a, R.id.tv_price));
    }

    @Test
    public void assessmentShowsTheSeasonsOfTheSalesman() throws Exception {
        // Seeds an application for salesman 7, so the assessment screen has a season to list.
        api("POST", "/secret/v1/salesmen/application", "{\"application\":{\"secret_saleman_id\":\"7\",\"real_name\":\"张三\","
                + "\"id_no\":\"11010519491231002X\",\"cellphone\":\"13800000000\",\"zhifubao_account\":\"a@b.cn\"}}");
        AssessActivity.start(RuntimeEnvironment.getApplication(), 7);
        AssessActivity a = opened(AssessActivity.class);
        await(() -> a.mLlList.getChildCount() == 1);
        // The year is taken from the device clock, so the test does not depend on a fixed year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", text(a, R.id.tv_year));
        assertEquals("第1季度（1月1日-3月31日）", text(a, R.id.tv_season));
        assertEquals("0.00元", text(a, R.id.tv_sale));
    }

    // ---- the shop tab

    @Test
    public void shopTabShowsTheServersGoodsAndOpensOneOrTheCart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment is added
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ViewGroup goods = (ViewGroup) main.fragments.get(2).getView().findViewById(R.id.ll_goods_list);
        // The shop tab's goods arrive from the server, and the second row is expected to be goods
        // 2.
        await(() -> goods.getChildCount() == 2);
        assertEquals("超模燃脂茶", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_tm_title)).getText().toString());
        assertEquals("¥ 99.0/盒", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
        // Entries left over from MainActivity's start are cleared, so the next started activity is
        // the one the tap opens.
        shadowOf(main).clearNextStartedActivities();
        tap(goods.getChildAt(1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(GoodsDetailActivity.EXTRA_GOODS_ID, -1));
        tap(main.fragments.get(2).getView().findViewById(R.id.fl_cart));
        assertEquals(CartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullOnTheShopTabEndsWhenTheGoodsCome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment is added
        SwipeRefreshLayout swipe = main.fragments.get(2).getView().findViewById(R.id.swipe_layout);
        // setRefreshing does not call the refresh listener, so the listener is read by reflection
        // and called as a pull down would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true); // a pull down
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the goods are asked for after half a second
        // Two calls for the goods are expected, one on the tab's first load and one for the
        // refresh, and the spinner must then stop.
        await(() -> server.log.stream().filter("GET /secret/v2/model25"::equals).count() == 2 && !swipe.isRefreshing());
    }

    @Test
    public void theUnreadCheckAfterTheShopTabIsLeftIsDropped() throws Exception {
        // Tracking starts before MainActivity is built, so each request it sends is recorded.
        java.util.Set<com.android.volley.Request<?>> pending = pendingRequests();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment is added
        TextView dredge = main.get().fragments.get(2).getView().findViewById(R.id.tv_dredge);
        await(() -> pending.isEmpty() && "去开通VIP".equals(dredge.getText().toString()));
        main.pause().stop().destroy(); // the user leaves before the unread check, half a second after the service's answer
        // The test passes as long as nothing throws while the delayed unread check comes due after
        // the screen is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void answersThatComeAfterTheShopTabIsLeftAreDropped() throws Exception {
        java.util.Set<com.android.volley.Request<?>> pending = pendingRequests();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(pending::isEmpty);
        synchronized (server) { // the server answers once the user has left
            main.get().tabLayout.getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment is added
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the goods are asked for after half a second
            // The goods request must already be queued and unanswered before the activity is
            // destroyed.
            assertTrue(pending.stream().anyMatch(request -> request.getUrl().contains("/secret/v2/model25")));
            main.pause().stop().destroy();
        }
        // Every request must still finish after the screen is gone. A late answer that throws, or
        // one never finished, fails the test.
        await(pending::isEmpty);
    }

    // ---- rules and error paths

    @Test
    public void goodsDetailAsksForASpecAndRefusesGoodsThatCannotBeSold() throws Exception {
        GoodsDetailActivity a = goodsDetail(1);
        tap(a.findViewById(R.id.btn_add_cart));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        GoodsDetailActivity scale = goodsDetail(3);
        tap(scale.findViewById(R.id.btn_buy));
        // Goods 3 cannot be bought, so the tap leaves the cart empty and opens no screen.
        assertEquals("该商品暂不能购买", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api("GET", "/api/v1/carts", null).getInt("total"));
        assertNull(shadowOf(scale).getNextStartedActivity());
    }

    @Test
    public void aNewAddressTakesItsRegionFromTheServersList() throws Exception {
        // The regions file is written after the app starts, and the picker reads it, so the test
        // waits for it to exist.
        await(() -> new File(FileUtils.filesDir, FileUtils.regionsFile).exists());
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        tap(list.findViewById(R.id.ll_add_address));
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        edit.mRealName.setText("李四");
        edit.mPhoneNumValue.setText("13900000000");
        edit.mAddressDetailsValue.setText("建国路2号");
        tap(edit.findViewById(R.id.ll_address_regions));
        // Opening the picker fills the field with the first province, city and district in the
        // list.
        assertEquals("北京 北京市 朝阳区", edit.tv_address_regions.getText().toString());
        // Menu item 1 saves the form; the server's address list then confirms the district was
        // sent.
        edit.onOptionsItemSelected(new RoboMenuItem(1));
        await(() -> api("GET", "/api/v1/shipment_addresses.json", null).optJSONArray("addresses").length() == 1);
        assertEquals("朝阳区", api("GET", "/api/v1/shipment_addresses.json", null)
                .getJSONArray("addresses").getJSONObject(0).getString("district"));
    }

    @Test
    public void aCityWithoutDistrictsCanBePickedAfterTurningTheDistrictWheel() throws Exception {
        File regions = new File(FileUtils.filesDir, FileUtils.regionsFile);
        regions.delete(); // an earlier test's copy
        // Waiting until this start's copy exists means the app's own write cannot later replace
        // the list written next.
        await(regions::exists); // this start's copy of the server's list, then one where 东莞市 has no districts
        FileUtils.writeStringToFile("{\"data\":{\"provinces\":[{\"name\":\"广东\",\"cities\":[{\"name\":\"广州市\",\"districts\":"
                + "[{\"name\":\"天河区\"},{\"name\":\"越秀区\"}]},{\"name\":\"东莞市\"}]}]}}", FileUtils.filesDir, FileUtils.regionsFile);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        tap(list.findViewById(R.id.ll_add_address));
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        tap(edit.findViewById(R.id.ll_address_regions));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.regions_area)).setCurrentItem(1);
        assertEquals("广东 广州市 越秀区", edit.tv_address_regions.getText().toString());
        ((WheelView) picker.findViewById(R.id.regions_city)).setCurrentItem(1);
        // The second city has no districts, so the field ends with an empty district after the
        // space, and the pick is still accepted.
        assertEquals("广东 东莞市 ", edit.tv_address_regions.getText().toString());
        regions.delete(); // later tests wait for the server's list again
    }

    @Test
    public void addressFormRejectsAWrongPhoneNumber() throws Exception {
        addAddress("13800000000");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        await(() -> rowOf(rows, 0) != null);
        tap(rowOf(rows, 0).findViewById(R.id.txt_edit));
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("13800000000", edit.mPhoneNumValue.getText().toString());
        edit.mPhoneNumValue.setText("1380000");
        // The seven-digit number is refused on the device, and the server still holds the original
        // number.
        edit.onOptionsItemSelected(new RoboMenuItem(1));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", api("GET", "/api/v1/shipment_addresses.json", null)
                .getJSONArray("addresses").getJSONObject(0).getString("cellphone"));
    }

    @Test
    public void checkoutWithoutAnAddressBlocksPay() throws Exception {
        OrderEditActivity a = checkout(2, 1);
        await(() -> a.singleGoods != null);
        int orders = api("GET", "/api/v1/orders.json", null).getJSONArray("orders").length();
        tap(a.btn_pay);
        assertEquals("请完整填写收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(a.btn_pay.isEnabled());
        // The order count is unchanged, so a missing address stops checkout before any order is
        // made.
        assertEquals(orders, api("GET", "/api/v1/orders.json", null).getJSONArray("orders").length());
    }

    @Test
    public void applicationFormRejectsAWrongIdCard() throws Exception {
        ApplyActivity a = apply();
        a.mViewPager.setCurrentItem(2);
        fillApplication(a, "110105194912310021");
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(2, a.mViewPager.getCurrentItem());
        // The refusal happens before any request: the server log holds no application call.
        assertTrue(server.log.stream().noneMatch(call -> call.contains("/salesmen/application")));
    }

    @Test
    public void serviceOpenIsRefusedWhenTheServerDoesNotKnowTheUserAsVip() throws Exception {
        AppPrefs.setVip(true); // a stale flag: the server holds no VIP for this user
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        await(() -> a.nutritionist != null);
        // The flag set above is enough for the screen to offer opening the service rather than
        // buying VIP.
        assertEquals("开通营养师服务", a.mBtnVip.getText().toString());
        tap(a.mBtnVip);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "请先开通VIP".equals(ShadowToast.getTextOfLatestToast()));
        // After the server's refusal, the service channel's checkin is still false.
        assertFalse(api("GET", "/secret/v1/service_channels", null).getJSONArray("service_channels")
                .getJSONObject(0).getBoolean("checkin"));
    }


    @Test
    public void ordersListStopsAtTheEmptyPage() throws Exception {
        for (int i = 0; i < 5; i++) {
            newOrder();
        }
        OrderListActivity a = orderList();
        // Scrolling to the end of the list triggers paging, until an empty page brings the no-more
        // toast.
        a.mRecyclerView.scrollToPosition(a.orderAdapter.getData().size());
        await(() -> "没有啦~".equals(ShadowToast.getTextOfLatestToast()));
        int shown = a.orderAdapter.getData().size();
        // The rows shown must match the number of orders the server lists, so no page is lost or
        // shown twice.
        assertEquals(api("GET", "/api/v1/orders.json", null).getJSONArray("orders").length(), shown);
    }

    // ---- helpers

    /** The screen the app asked for last, opened with the app's intent. */
    private static <T extends Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric keeps one queue of started activities per context; clearing it makes the
        // next call of opened see only the next screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // and its entry of the for-result list
        // Fails fast if the app started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private GoodsDetailActivity goodsDetail(int id) throws Exception {
        GoodsDetailActivity.launch(RuntimeEnvironment.getApplication(), id, true);
        GoodsDetailActivity a = opened(GoodsDetailActivity.class);
        // Returns only after the goods have loaded, so callers can read the format rows.
        await(() -> a.goods != null);
        return a;
    }

    /** Taps the tag of a format row (the view's children: title, tags, title, tags, ..., quantity row). */
    private static void pick(GoodsFormatView view, int row, int tag) {
        ((ViewGroup) view.getChildAt(row)).getChildAt(tag).performClick();
    }

    private static View plus(GoodsFormatView view) {
        // The quantity row is the last child; its child at index 2 is taken as the increase
        // button.
        ViewGroup row = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        return row.getChildAt(2);
    }

    private static View row(ListView list, int position) {
        // populateItems lays out the adapter's rows, since Robolectric does not create ListView
        // children on its own.
        shadowOf(list).populateItems();
        // Header views come before the rows, so the position is shifted by their count.
        return list.getChildAt(position + list.getHeaderViewsCount());
    }

    /** The quantity of a goods in the server's cart, or -1. */
    private int cartQuantity(int goodsId) {
        // Reads the server's cart directly, so the result reflects what the server stored, not
        // what the screen shows.
        JSONArray items = api("GET", "/api/v1/carts", null).optJSONArray("item");
        for (int i = 0; i < items.length(); i++) {
            if (items.optJSONObject(i).optInt("goods_id") == goodsId) {
                return items.optJSONObject(i).optInt("quantity");
            }
        }
        return -1;
    }

    private void addAddress(String phone) throws Exception {
        api("POST", "/api/v1/shipment_addresses.json", "{\"shipment_address\":{\"real_name\":\"张三\",\"cellphone\":\""
                + phone + "\",\"province\":\"北京\",\"city\":\"北京市\",\"district\":\"朝阳区\",\"street\":\"建国路1号\"}}");
    }

    /** The checkout of one goods, as "buy now" opens it. */
    private static OrderEditActivity checkout(int goodsId, int quantity) {
        OrderEditActivity.startWithGoods(RuntimeEnvironment.getApplication(), goodsId, quantity);
        return opened(OrderEditActivity.class);
    }

    /** Runs the payment screen the activity started and hands its answer back. */
    private static void pay(Activity a) {
        // The last screen started for a result is taken to be the payment screen.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        ActivityController<PaymentActivity> pay = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup();
        // The payment screen's result code and intent are handed back to the caller under the
        // original request. Idling then lets the caller's result handling run.
        shadowOf(a).receiveResult(started.intent, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order list, once its first page (requested after half a second) shows. */
    private static OrderListActivity orderList() throws InterruptedException {
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The first page is asked for after a delay, so the looper is run forward before waiting
        // for the first bound row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> a.orderAdapter.getData().size() > 0 && rowOf(a.mRecyclerView, 0) != null);
        return a;
    }

    /** The application pages, as startWithUser opens them for a user who may apply. */
    private static ApplyActivity apply() {
        SecretUser user = new SecretUser();
        user.secret_state = "applying";
        user.secret_saleman_id = "7";
        // A user in state applying with salesman 7 is what the application flow and the assessment
        // seeding expect.
        ApplyActivity.startWithUser(RuntimeEnvironment.getApplication(), user);
        return opened(ApplyActivity.class);
    }

    private static void fillApplication(Activity a, String idCard) throws Exception {
        ((EditText) a.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_idcard)).setText(idCard);
        ((EditText) a.findViewById(R.id.et_cellphone)).setText("13800000000");
        ((EditText) a.findViewById(R.id.et_bank)).setText("zhangsan@example.com");
        // The commit tap goes through tap, so the double-tap guard cannot swallow a second
        // submission in the same test.
        tap(a.findViewById(R.id.btn_commit));
    }

    /** Scrolls a paged list to its end as a person does, the list made short enough to scroll. */
    private static void scrollToEnd(MultiRecyclerView view) {
        // A height of 50 pixels makes the content taller than the view, so the list can scroll at
        // all.
        view.getLayoutParams().height = 50;
        view.requestLayout();
        // 100 ms on the looper lets the new layout happen before the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A scroll of 10000 pixels runs well past the last row and so reaches the load-more
        // trigger.
        view.getRecyclerView().scrollBy(0, 10000);
    }

    private static String footerText(MultiRecyclerView view) {
        RecyclerView list = view.getRecyclerView();
        // The footer is the adapter's last item. It is null until it has been bound into view, so
        // callers wait on this.
        View footer = rowOf(list, list.getAdapter().getItemCount() - 1);
        return footer == null ? null : ((TextView) footer).getText().toString();
    }

    private static View rowOf(RecyclerView list, int position) {
        // A position that is not bound on screen has no holder, so callers get null and can keep
        // waiting.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** An unpaid order of one goods (99 yuan), made on the server as a checkout makes it. */
    private JSONObject newOrder() throws JSONException {
        // One of goods 2 at 99 yuan makes each order unpaid and priced at 99. This is the price
        // the detail test expects.
        return api("POST", "/api/v1/orders.json", "{\"order\":{\"real_name\":\"张三\",\"cellphone\":\"13800000000\",\"province\":\"北京\","
                + "\"city\":\"北京市\",\"address\":\"建国路1号\",\"order_items\":[{\"goods_id\":2,\"quantity\":1}]}}").getJSONObject("order");
    }

    private String orderState(int id) throws JSONException {
        return api("GET", "/api/v1/orders/" + id, null).getJSONObject("order").getString("state");
    }

    /** A person's tap, once the app's guards against double taps (its own, Butter Knife's) have passed. */
    private static void tap(View view) throws Exception {
        // Runs runnables that are already posted first, such as Butter Knife's re-enabling of
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting lastClickTime to 0 makes ClickUtils count the double-tap window as already
        // passed.
        last.setLong(null, 0);
        view.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The app's requests from now on that are not yet answered and handled. */
    private static java.util.Set<com.android.volley.Request<?>> pendingRequests() throws Exception {
        // The queue is static, so it is read from the class by reflection with a null target.
        Field queue = com.veldatia.secret.network.HttpClient.class.getDeclaredField("queue");
        queue.setAccessible(true);
        // A concurrent set is used because Volley may report request events from its own threads.
        java.util.Set<com.android.volley.Request<?>> pending = java.util.concurrent.ConcurrentHashMap.newKeySet();
        ((com.android.volley.RequestQueue) queue.get(null)).addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) {
                pending.add(request);
            } else if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) {
                pending.remove(request);
            }
        });
        return pending;
    }

    /** Calls the server as the signed-in user. */
    private JSONObject api(String method, String path, String body) {
        // Checked exceptions are wrapped so this can be called inside await's BooleanSupplier
        // lambdas.
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("token", AppPrefs.getToken());
            http.setRequestProperty("user-key", AppPrefs.getUserKey());
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection's getInputStream throws for error statuses, so a refused call
            // surfaces here as an IllegalStateException rather than as a JSON body.
            return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
