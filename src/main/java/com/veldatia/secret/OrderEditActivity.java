/*
 * Order confirmation screen: it takes either one goods id with a quantity or a list of cart goods,
 * shows them with an address header and a payment and coupon footer, and submits the order. Data
 * flows loadIntentExtras, initData, loadGoods in single-goods mode, setupList, loadAddress,
 * showAddress, then fetchFreight, and each step needs the views or fields set by the one before.
 * The fields address, selectedCoupon, coupons, payType and totalPrice are shared state read by
 * refreshPrice and the pay tap. Paying goes submitOrder then openPayment, and the payment helper
 * reports back through onPaySuccess or onPayFailure, with results for request code 1 routed to it
 * from onActivityResult.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.veldatia.secret.adapter.OrderEditAdapter;
import com.veldatia.secret.http.api.JsonCallback;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Address;
import com.veldatia.secret.model.CartGoods;
import com.veldatia.secret.model.Coupon;
import com.veldatia.secret.model.Order;
import com.veldatia.secret.ui.ExpandableItemAdapter;
import com.veldatia.secret.util.BadgeUtils;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.FeedbackUtils;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.OrderParamsBuilder;
import com.veldatia.secret.util.PhoneUtils;
import com.veldatia.secret.util.ToastUtils;
import com.veldatia.secret.widget.NewBadgeView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Besides the bound views, the header and footer views are looked up by hand in createHeaderView
 * and createFooterView, so those fields stay null until setupList has run.
 */
public class OrderEditActivity extends ToolbarActivity implements View.OnClickListener, ExpandableItemAdapter.PaymentCallback {
    private static final String EXTRA_GOODS_ID = "extra_goods_id";
    private static final String EXTRA_GOODS_QUANTITY = "extra_goods_quantity";
    private static final String EXTRA_GOODS_LIST = "extra_goods_list";
    private static final int REQUEST_ADDRESS = 100;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.tv_price_all)
    TextView mTvPriceAll;
    private ExpandableItemAdapter paymentHelper;
    private TextView tvAddressDetails;
    private TextView tvRealName;
    private TextView tvPhone;
    private LinearLayout llOrderAddress;
    private EditText etMessage;
    private ToggleButton tbAlipay;
    private ToggleButton tbWechat;
    private ToggleButton tbUpacp;
    /**
     * Payment channel passed to payWithType; the footer rows set it to "alipay", "wx" or "upacp",
     * and createFooterView syncs the three toggles to its value.
     */
    private String payType = "alipay";
    ImageView ivPayMore;
    LinearLayout llCoupon;
    private TextView tvCouponAmount;
    TextView tvGoodsCount;
    TextView tvPriceAllFooter;
    TextView tvCarriageValue;
    /**
     * Goods subtotal used by refreshPrice: the cart sum from calcTotalPrice, or base_price times
     * quantity for a single item; baseAmount below holds the server's figure and is shown only in
     * the footer.
     */
    float totalPrice;
    private NewBadgeView badgeView;
    private OrderEditAdapter goodsAdapter;
    private Subscription subscription;
    /**
     * Coupon applied to the displayed price and sent with the order; null means none, which
     * submits coupon id -1.
     */
    Coupon selectedCoupon;
    List<Coupon> coupons;
    /**
     * Starts as an empty Address from initData, so the pay tap's field check rejects it until a
     * default or picked address arrives.
     */
    Address address;
    Boolean isSubmitting = false;
    int createdOrderId = 0;
    /**
     * -1 means cart mode; any other value makes initData fetch that single goods item.
     */
    int goodsId = -1;
    private int goodsQuantity = 1;
    private ArrayList<CartGoods> cartGoodsList = new ArrayList<>();
    CartGoods singleGoods;
    float baseAmount;

    public static void startWithCart(Context context, ArrayList<CartGoods> cartGoodsList) {
        Intent intent = new Intent(context, OrderEditActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_GOODS_LIST, cartGoodsList);
        context.startActivity(intent);
    }

    public static void startWithGoods(Context context, int goodsId, int quantity) {
        Intent intent = new Intent(context, OrderEditActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_GOODS_QUANTITY, quantity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_order_edit));
        // Binding must come before initData, since setupList adds the header and footer to mLv.
        ButterKnife.bind(this);
        loadIntentExtras();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Deferred 100 ms on the main thread so updateBadge runs after the menu pass; it looks up
        // the action_feedback item view by id to anchor the badge.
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
                FeedbackUtils.open(this);
                processed = true;
                break;
            default:
                processed = super.onOptionsItemSelected(item);
                break;
        }
        return processed;
    }

    /**
     * The badge view is created and styled on the first call only; each call then refreshes the
     * unread count shown on it.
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
        BadgeUtils.bindCountBadge(subscription, badgeView);
    }

    /**
     * Defaults are goods id -1 and quantity 1 when the extras are absent; an empty or missing cart
     * list leaves cartGoodsList empty rather than null.
     */
    private void loadIntentExtras() {
        goodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, -1);
        goodsQuantity = getIntent().getIntExtra(EXTRA_GOODS_QUANTITY, 1);
        ArrayList<CartGoods> cartGoods = getIntent().getParcelableArrayListExtra(EXTRA_GOODS_LIST);
        if (cartGoods != null && cartGoods.size() > 0) {
            cartGoodsList.addAll(cartGoods);
        }
    }

    /**
     * With neither a goods id nor cart goods, no list, header or footer is built.
     */
    private void initData() {
        address = new Address();
        if (goodsId != -1) {
            loadGoods(goodsId);
        } else if (cartGoodsList != null && cartGoodsList.size() > 0) {
            totalPrice = calcTotalPrice(cartGoodsList);
            setupList();
            loadAddress();
        }
    }

    /**
     * The list and address loads wait for the server's goods record; if parsing the "goods" field
     * yields null, nothing is built, and onFinish still hides the progress indicator.
     */
    private void loadGoods(int goodsId) {
        if (goodsId != -1) {
            showProgress();
            SecretApi.getGoods(goodsId, this, new JsonCallback(this) {
                @Override
                public void onSuccess(int statusCode, JSONObject content) {
                    singleGoods = JsonUtils.fromJsonString(content.optString("goods"), CartGoods.class);
                    if (singleGoods != null) {
                        setupList();
                        loadAddress();
                    }
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Sums base_price times quantity over the list, e.g. 10.5 x 2 plus 3.0 x 1 gives 24.0; a null
     * or empty list gives 0.
     */
    private float calcTotalPrice(ArrayList<CartGoods> goodsList) {
        if (goodsList == null || goodsList.size() == 0) {
            return 0;
        } else {
            float val = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                CartGoods goods = goodsList.get(i);
                float goodsPrice = goods.base_price;
                val += goodsPrice * goods.quantity;
            }
            return val;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so a cancelled address picker keeps the current address.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                // showAddress redraws the header and, when province and city are set, re-fetches
                // freight and coupons for the new address.
                address = data.getParcelableExtra("extra_address");
                showAddress(address);
            } else if (requestCode == 1
                    && paymentHelper != null) {
                // Request code 1 results go to the helper made in openPayment; before any payment
                // has started the helper is null and they are dropped.
                paymentHelper.handlePayResult(data);
            }
        }
    }

    /**
     * Runs once per screen: a second call would add another header and footer and, in single-goods
     * mode, append the item again.
     */
    final void setupList() {
        if (goodsId != -1) {
            // The single item is reshaped into a cart entry, with quantity from the extras and
            // goods_id copied from id; e.g. base_price 12.5 with quantity 2 gives a totalPrice of
            // 25.0.
            singleGoods.quantity = goodsQuantity;
            singleGoods.goods_id = singleGoods.id;
            cartGoodsList.add(singleGoods);
            totalPrice = singleGoods.base_price * goodsQuantity;
        }
        goodsAdapter = new OrderEditAdapter(activity, cartGoodsList);
        // Header and footer are added before setAdapter, which older ListView versions require.
        mLv.addHeaderView(createHeaderView());
        mLv.addFooterView(createFooterView());
        mLv.setAdapter(goodsAdapter);
    }

    /**
     * Inflated without a parent; keeps the address text views that showAddress fills, and sends
     * the address row's tap to onClick, which opens the address list.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.header_order_edit, null);
        llOrderAddress = (LinearLayout) view.findViewById(R.id.ll_order_address_info);
        tvAddressDetails = (TextView) view.findViewById(R.id.tv_address_details);
        tvRealName = (TextView) view.findViewById(R.id.tv_real_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        llOrderAddress.setOnClickListener(this);
        return view;
    }

    /**
     * Builds the message box, price summary, coupon row and payment rows, and keeps the views that
     * fetchFreight and refreshPrice write to.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.footer_order_edit, null);
        etMessage = (EditText) view.findViewById(R.id.et_message);
        LinearLayout llPayType = (LinearLayout) view.findViewById(R.id.ll_pay_type);
        tvCarriageValue = (TextView) view.findViewById(R.id.tv_carriage_value);
        tvGoodsCount = (TextView) view.findViewById(R.id.tv_goods_count);
        tvPriceAllFooter = (TextView) view.findViewById(R.id.tv_price_all);
        tvCouponAmount = (TextView) view.findViewById(R.id.tv_coupon_amount);
        ivPayMore = (ImageView) view.findViewById(R.id.iv_pay_more);
        LinearLayout llPayMore = (LinearLayout) view.findViewById(R.id.ll_pay_more);
        View llAliPay = view.findViewById(R.id.ll_alipay);
        View llUpacp = view.findViewById(R.id.ll_upacp);
        final View llWechat = view.findViewById(R.id.ll_wechat);
        llCoupon = (LinearLayout) view.findViewById(R.id.ll_coupon);
        tbAlipay = (ToggleButton) view.findViewById(R.id.tb_alipay);
        tbWechat = (ToggleButton) view.findViewById(R.id.tb_wechat);
        tbUpacp = (ToggleButton) view.findViewById(R.id.tb_upacp);
        llPayType.setVisibility(View.VISIBLE);
        // The toggles start out matching payType, which is "alipay" on a fresh screen.
        if (TextUtils.equals(payType, "alipay")) {
            tbAlipay.setChecked(true);
            tbWechat.setChecked(false);
            tbUpacp.setChecked(false);
        } else if (TextUtils.equals(payType, "wx")) {
            tbWechat.setChecked(true);
            tbAlipay.setChecked(false);
            tbUpacp.setChecked(false);
        } else if (TextUtils.equals(payType, "upacp")) {
            tbUpacp.setChecked(true);
            tbWechat.setChecked(false);
            tbAlipay.setChecked(false);
        }
        llAliPay.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llUpacp.setOnClickListener(this);
        // Each tap flips the wechat row between enabled with its toggle shown and disabled with
        // its toggle gone; a disabled row does not fire its click listener.
        llPayMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!llWechat.isEnabled()) {
                    llWechat.setEnabled(true);
                    tbWechat.setVisibility(View.VISIBLE);
                } else {
                    llWechat.setEnabled(false);
                    tbWechat.setVisibility(View.GONE);
                }
            }
        });
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect outRect = new Rect();
                // Ignores the tap unless some part of the row is visible on screen.
                if (!llCoupon.getGlobalVisibleRect(outRect)) {
                    return;
                }
                showCouponDialog(coupons);
            }
        });
        return view;
    }

    /**
     * Sends the address and goods to previewOrder; the response fills the coupon list, item count,
     * server base amount and carriage, then either picks a default coupon or just redraws the
     * price.
     */
    private void fetchFreight(final List<CartGoods> goodsList, String province, String city, String district) {
        SecretApi.previewOrder(OrderParamsBuilder.buildFreightParams(province, city, district, goodsList), this,
                new JsonCallback(this) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject content) {
                        coupons = (List<Coupon>) JsonUtils.fromJsonArrayField(content, "coupons", Coupon.class);
                        // Counts units, not lines: quantities 2 and 3 give 5.
                        int count = 0;
                        for (CartGoods goods : goodsList) {
                            count += goods.quantity;
                        }
                        tvGoodsCount.setText(String.format("共%1$d件", count));
                        baseAmount = (float) content.optDouble("base_amount");
                        tvPriceAllFooter.setText(getString(R.string.unit_rmb) + PhoneUtils.formatPrice(baseAmount));
                        // optInt yields 0 when shipment_amount is absent, so a missing field shows
                        // the same fixed label as a zero charge.
                        int carriage = content.optInt("shipment_amount");
                        if (carriage <= 0) {
                            tvCarriageValue.setText("包邮");
                        } else {
                            tvCarriageValue.setText(getString(R.string.unit_rmb) + carriage);
                        }
                        // A non-empty coupon list selects its first entry; otherwise the price is
                        // redrawn with whatever coupon is already selected.
                        if (coupons != null && coupons.size() > 0) {
                            applyDefaultCoupon();
                        } else {
                            refreshPrice();
                        }
                    }
                });
    }

    @Override
    @OnClick(R.id.btn_pay)
    public void onClick(View view) {
        // Taps that ClickUtils.isFastClick flags are ignored for every view id handled here.
        if (!ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_pay:
                    // Name, cellphone and street must all be non-empty before submitting; the
                    // blank Address set in initData fails this check.
                    MobclickAgent.onEvent(activity, "confirm_payment");
                    //submit order
                    if (address == null || TextUtils.isEmpty(address.real_name) ||
                            TextUtils.isEmpty(address.cellphone) ||
                            TextUtils.isEmpty(address.street)) {
                        ToastUtils.showShortToast("请完整填写收货地址");
                        return;
                    }
                    int couponId = -1;
                    if (selectedCoupon != null) {
                        couponId = selectedCoupon.id;
                    }
                    // With an empty goods list nothing is submitted and no message is shown.
                    if (cartGoodsList != null && cartGoodsList.size() != 0) {
                        try {
                            // The district goes into the parameter named country, and the receiver
                            // name and phone are sent as empty strings with order type GoodsOrder.
                            submitOrder(address.real_name, address.cellphone, address.province, address.city,
                                    address.district, address.street, "", "", "GoodsOrder",
                                    address.zipcode, cartGoodsList, etMessage.getText().toString(), couponId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Each payment row sets payType and leaves exactly one of the three toggles
                // checked.
                case R.id.ll_alipay:
                    payType = "alipay";
                    tbAlipay.setChecked(true);
                    tbWechat.setChecked(false);
                    tbUpacp.setChecked(false);
                    break;
                case R.id.ll_wechat:
                    payType = "wx";
                    tbWechat.setChecked(true);
                    tbAlipay.setChecked(false);
                    tbUpacp.setChecked(false);
                    break;
                case R.id.ll_upacp:
                    payType = "upacp";
                    tbUpacp.setChecked(true);
                    tbWechat.setChecked(false);
                    tbAlipay.setChecked(false);
                    break;
                case R.id.ll_order_address_info:
                    // The current address id goes along as an extra; the chosen address comes back
                    // through onActivityResult under REQUEST_ADDRESS.
                    Intent intent = new Intent(activity, AddressListActivity.class);
                    if (address != null) {
                        intent.putExtra(AddressListActivity.EXTRA_ADDRESS_ID, address.id);
                    }
                    startActivityForResult(intent, REQUEST_ADDRESS);
                    break;
            }
        }
    }

    private void submitOrder(String buyerName, String phone, String province, String city, String country,
                             String address, String receiverName, String receiverPhone, String type,
                             String zipcode, List<CartGoods> checkedGoodses, String message, int couponId) {
        // The pay button stays disabled until onPayFailure re-enables it, or the order fails to
        // create.
        btn_pay.setEnabled(false);
        showProgress();
        // On success the new order id is passed on to openPayment, or -1 when no order parses;
        // createdOrderId is set only for ids above 0.
        SecretApi.createOrder(OrderParamsBuilder.buildOrderParams(buyerName, phone, province, city, country, address,
                receiverName, receiverPhone, type, zipcode, checkedGoodses, message, couponId), this,
                new JsonCallback(this) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject content) {
                        Order order = (Order) JsonUtils.fromJsonString(content.optString("order"), Order.class);
                        if (order != null && order.id > 0) {
                            createdOrderId = order.id;
                        }
                        openPayment(order != null ? order.id : -1);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request lets the user tap pay again.
                        btn_pay.setEnabled(true);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Picks the first coupon the server returned; the picker in showCouponDialog also opens on
     * that entry.
     */
    final void applyDefaultCoupon() {
        if (coupons != null && coupons.size() > 0) {
            selectedCoupon = coupons.get(0);
            refreshPrice();
        }
    }

    /**
     * Subtracts the coupon's cut_off_weight from totalPrice and floors the shown result at zero,
     * e.g. 24.0 minus 5 shows 19.00 while 24.0 minus 30 shows 0.0. Without a coupon, totalPrice is
     * formatted by PhoneUtils.formatPrice, with a negative total shown as 0.
     */
    final void refreshPrice() {
        if (selectedCoupon == null) {
            mTvPriceAll.setText(getString(R.string.unit_rmb) + PhoneUtils.formatPrice(totalPrice < 0 ? 0 : totalPrice));
            tvCouponAmount.setText("不使用");
        } else {
            float rightPrice = totalPrice - Float.valueOf(selectedCoupon.cut_off_weight);
            mTvPriceAll.setText(getString(R.string.unit_rmb)
                    + (rightPrice < 0 ? "0.0" : String.format("%.2f", rightPrice)));
            tvCouponAmount.setText(getString(R.string.unit_rmb) + (int) selectedCoupon.cut_off_weight);
        }
    }

    /**
     * Only a positive order id starts payment: a new helper gets this activity as its callback and
     * pays with the current payType. Otherwise a toast appears and the pay button is re-enabled.
     */
    private void openPayment(int orderId) {
        if (orderId > 0) {
            paymentHelper = new ExpandableItemAdapter(this);
            paymentHelper.setPaymentCallback(this);
            paymentHelper.payWithType(orderId, payType);
        } else {
            ToastUtils.showShortToast("订单生成失败");
            btn_pay.setEnabled(true);
        }
    }

    /**
     * Fetches the saved addresses and adopts the first one flagged default; with none, address
     * keeps its current value and no freight is fetched.
     */
    final void loadAddress() {
        showProgress();
        SecretApi.getShipmentAddresses(this, new JsonCallback(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject content) {
                List<Address> addressList = JsonUtils.fromJsonArrayField(content, "addresses",
                        Address.class);
                Address defaultAddress = findDefaultAddress(addressList);
                if (defaultAddress != null) {
                    address = defaultAddress;
                    showAddress(defaultAddress);
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Fills the header, and re-fetches freight and coupons only when both province and city are
     * non-empty. A null address shows the prompt text and blanks the total.
     */
    private void showAddress(Address address) {
        if (address != null) {
            tvRealName.setText(String.format("收件人：%s", address.real_name));
            tvRealName.setTextColor(getResources().getColor(R.color.color_main));
            tvPhone.setText(address.cellphone);
            tvAddressDetails.setText(
                    String.format("收货地址：%1$s %2$s %3$s %4$s",
                            address.province,
                            address.city,
                            address.district,
                            address.street
                    )
            );
            if (!TextUtils.isEmpty(address.province) && !TextUtils.isEmpty(address.city)) {
                fetchFreight(cartGoodsList, address.province, address.city, address.district);
            }
        } else {
            tvRealName.setText("请填写收货地址");
            tvRealName.setTextColor(getResources().getColor(R.color.colorAccent));
            tvPhone.setText("");
            tvAddressDetails.setText("");
            mTvPriceAll.setText("");
        }
    }

    /**
     * Returns the first entry whose isDefault is true, or null for a null or empty list or when no
     * entry is flagged.
     */
    private Address findDefaultAddress(List<Address> addressList) {
        if (addressList == null || addressList.size() <= 0) {
            return null;
        }
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).isDefault == true) {
                return addressList.get(i);
            }
        }
        return null;
    }

    /**
     * On success the confirmation screen opens and this one closes.
     */
    @Override
    public void onPaySuccess() {
        PaySuccessActivity.start(activity);
        finish();
    }

    /**
     * Re-enables pay and re-runs showAddress, whose freight fetch selects the first coupon again
     * when coupons come back.
     */
    @Override
    public void onPayFailure() {
        btn_pay.setEnabled(true);
        showAddress(address);
    }

    /**
     * Picker entries are a no-coupon option at index 0 followed by one entry per coupon, so index
     * i maps to coupons.get(i - 1); e.g. index 2 picks the second coupon. The picker opens on
     * index 1, the first coupon, and nothing is shown for a null or empty list.
     */
    private void showCouponDialog(final List<Coupon> coupons) {
        if (coupons == null || coupons.size() == 0) {
            return;
        }
        final ArrayList<String> optionItems = new ArrayList<>();
        optionItems.add("不使用");
        for (int i = 0; i < coupons.size(); i++) {
            optionItems.add(coupons.get(i).cut_off_weight + "元优惠券");
        }
        final OptionsPickerView pickerView = new OptionsPickerView<>(activity);
        pickerView.setPicker(optionItems);
        pickerView.setCyclic(false);
        pickerView.setSelectOptions(1);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (options1 == 0) {
                    selectedCoupon = null;
                } else {
                    selectedCoupon = coupons.get(options1 - 1);
                }
                refreshPrice();
            }
        });
        pickerView.show();
    }
}
