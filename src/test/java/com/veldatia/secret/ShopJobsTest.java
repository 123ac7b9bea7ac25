package com.veldatia.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.widget.GoodsFormatView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The shop's jobs: goods, cart, checkout, orders, coupons, VIP, messages, the spokesperson programme. */
public class ShopJobsTest extends ServerTestBase {

    @Before
    public void emptyCart() throws Exception {
        signIn();
        api("POST", "/api/v1/carts/clear", "{}");
    }

    // ---- goods and cart

    @Test
    public void goodsDetailShowsTheGoodsAndTakesSpecAndQuantity() throws Exception {
        GoodsDetailActivity a = goodsDetail(1);
        assertEquals("超模25 代餐奶昔", text(a, R.id.tv_goods_title));
        pick(a.formatView, 1, 1); // 巧克力
        pick(a.formatView, 3, 1); // 三盒
        tap(plus(a.formatView));
        assertEquals(14, a.buyGoodsId);
        assertEquals(2, a.buyQuantity);
    }

    @Test
    public void addToCartPutsTheSpecInTheServerCartAndOnTheBadge() throws Exception {
        GoodsDetailActivity a = goodsDetail(1);
        pick(a.formatView, 1, 0);
        pick(a.formatView, 3, 0);
        tap(a.findViewById(R.id.btn_add_cart));
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject item = api("GET", "/api/v1/carts", null).getJSONArray("item").getJSONObject(0);
        assertEquals(11, item.getInt("goods_id"));
        await(() -> a.badgeView != null && "1".equals(a.badgeView.getText().toString()));
    }

    // ---- helpers

    private GoodsDetailActivity goodsDetail(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, id);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        await(() -> a.goods != null);
        return a;
    }

    /** Taps the tag of a format row (the view's children: title, tags, title, tags, ..., quantity row). */
    private static void pick(GoodsFormatView view, int row, int tag) {
        ((ViewGroup) view.getChildAt(row)).getChildAt(tag).performClick();
    }

    private static View plus(GoodsFormatView view) {
        ViewGroup row = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        return row.getChildAt(2);
    }

    /** A person's tap, after the app's guard against double taps has passed. */
    private static void tap(View view) throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Calls the server as the signed-in user. */
    private JSONObject api(String method, String path, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("token", AppPrefs.getToken());
        http.setRequestProperty("user-key", AppPrefs.getUserKey());
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
