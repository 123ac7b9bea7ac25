package com.veldatia.secret;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatia.secret.adapter.CartGoodsAdapter;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.CartGoods;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.PhoneUtils;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart: quantities change on the server at once; in edit mode rows are checked and deleted,
 * or the cart is cleared; otherwise the goods that can be sold go to the checkout.
 */
public class CartActivity extends ToolbarActivity {
    private static final int MENU_EDIT = 1;
    private static final int MENU_CLEAR = 2;
    /**
     * Static, so the value is shared by every CartActivity instance. onResume resets it to false.
     */
    public static Boolean isEditMode = false;
    ListView lv_cart;
    View vs_cart_none;
    View ll_bottom_bar;
    View ll_delete;
    TextView tv_price_all_value;
    Button btn_checkout;
    /**
     * Set from the server's "total"; the menu, the bottom bars and the empty state all depend on
     * it.
     */
    int totalCount;
    float totalPrice;
    private final ArrayList<CartGoods> cartGoods = new ArrayList<>();
    private CartGoodsAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_cart));
        ButterKnife.bind(this);
        adapter = new CartGoodsAdapter(this, cartGoods);
        adapter.setQuantityListener(new CartGoodsAdapter.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int goodsId, int quantity) {
                // Every quantity change goes to the server at once, and CartUpdateCallback handles
                // the reply.
                SecretApi.updateCartItemQuantity(quantity, goodsId, activity, new CartUpdateCallback(CartActivity.this, activity));
            }
        });
        lv_cart.setAdapter(adapter);
        lv_cart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps toggle a row's check only in edit mode; otherwise they do nothing.
                if (isEditMode) {
                    cartGoods.get(position).isChecked = !cartGoods.get(position).isChecked;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen leaves edit mode, clears all checks and reloads the cart from
        // the server.
        setEditMode(false);
        SecretApi.getCarts(this, new CartTotalCallback(this, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // An empty cart shows no menu at all. The clear item appears only in edit mode.
        if (totalCount > 0) {
            menu.add(Menu.NONE, MENU_EDIT, 1, isEditMode ? "完成" : "编辑").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            if (isEditMode) {
                menu.add(Menu.NONE, MENU_CLEAR, 2, "清空").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_EDIT:
                setEditMode(!isEditMode);
                return true;
            case MENU_CLEAR:
                new AlertDialog.Builder(activity).setMessage("确定要清空购物车吗？")
                        .setPositiveButton("清空", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SecretApi.clearCart(activity, new CartUpdateCallback(CartActivity.this, activity));
                            }
                        })
                        .setNegativeButton("取消", new CartClearCancelListener(this)).show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void setEditMode(boolean edit) {
        isEditMode = edit;
        for (CartGoods goods : cartGoods) {
            goods.isChecked = false;
        }
        // The bars are switched only when the cart has items. With zero items they stay as the
        // empty-cart handling left them.
        if (totalCount > 0) {
            ll_bottom_bar.setVisibility(edit ? View.GONE : View.VISIBLE);
            ll_delete.setVisibility(edit ? View.VISIBLE : View.GONE);
        }
        adapter.notifyDataSetChanged();
        invalidateOptionsMenu();
    }

    void renderCart(JSONObject json) {
        // Checked ids are collected before the list is replaced, so rows still present after a
        // reload stay checked. For example, goods 5 and 9 checked stay checked if both come back.
        // A null list leaves the cart empty.
        List<CartGoods> list = JsonUtils.fromJsonArrayField(json, "item", CartGoods.class);
        List<Integer> checked = new ArrayList<>();
        for (CartGoods goods : cartGoods) {
            if (goods.isChecked) {
                checked.add(goods.goods_id);
            }
        }
        cartGoods.clear();
        if (list != null) {
            for (CartGoods goods : list) {
                goods.isChecked = checked.contains(goods.goods_id);
                cartGoods.add(goods);
            }
        }
        adapter.notifyDataSetChanged();
        invalidateOptionsMenu();
    }

    /** The price of the goods that can be sold, and their count on the checkout button. */
    void updateBottomBar() {
        // Only can_sale rows count. Rows of 10.0×2 and 5.0×1 give 25.0 and a count of 3. A count
        // of 0 leaves the price text empty.
        totalPrice = 0;
        int count = 0;
        for (CartGoods goods : cartGoods) {
            if (goods.can_sale) {
                totalPrice += goods.base_price * goods.quantity;
                count += goods.quantity;
            }
        }
        tv_price_all_value.setText(count == 0 ? "" : getString(R.string.unit_rmb) + PhoneUtils.formatPrice(totalPrice));
        btn_checkout.setText(String.format("去结算(%1$d)", count));
        // When the total reaches zero, the menu is rebuilt so the edit items disappear.
        if (totalCount == 0) {
            invalidateOptionsMenu();
        }
    }

    public void onClick(View view) {
        // Clicks that ClickUtils.isFastClick reports as too quick are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_checkout:
                ArrayList<CartGoods> saleable = new ArrayList<>();
                for (CartGoods goods : cartGoods) {
                    if (goods.can_sale) {
                        saleable.add(goods);
                    }
                }
                if (saleable.isEmpty()) {
                    ToastUtils.showShortToast("没有可以结算的商品");
                    return;
                }
                // Only saleable goods are passed to the order screen; unsaleable rows stay in the
                // cart.
                OrderEditActivity.startWithCart(this, saleable);
                break;
            case R.id.btn_delete:
                ArrayList<String> ids = new ArrayList<>();
                for (CartGoods goods : cartGoods) {
                    if (goods.isChecked) {
                        // The ids are sent as strings.
                        ids.add(String.valueOf(goods.goods_id));
                    }
                }
                if (ids.isEmpty()) {
                    ToastUtils.showShortToast("请选择要删除的商品");
                    return;
                }
                SecretApi.batchDeleteCarts(ids, this, new CartDeleteCallback(this, this));
                break;
        }
    }
}
