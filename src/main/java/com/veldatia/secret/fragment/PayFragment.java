/*
 * A ViewPager page that shows a price and starts a payment. While the fragment is started, it
 * listens on the default EventBus for PayEvent, which supplies the pay id and price. The pay
 * button passes that id to a new PayManager with this fragment as its callback. moveToNextPage
 * advances the pager one page, and onPayCancelled does nothing.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.R;
import com.veldatia.secret.event.PayEvent;
import com.veldatia.secret.pay.PayManager;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class PayFragment extends BaseFragment implements PayManager.PayCallback {

    private ViewPager pager;
    @Bind(R.id.tv_price)
    TextView          mTvPrice;

    /**
     * -1 means no PayEvent has arrived yet; onEvent replaces it with the event's id.
     */
    public int payId = -1;

    public static PayFragment newInstance(ViewPager pager) {
        PayFragment fragment = new PayFragment();
        fragment.pager = pager;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        // A fragment the system recreated was not handed the pager; it is the pager it lives in.
        if (pager == null && container instanceof ViewPager) {
            pager = (ViewPager) container;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_pay})
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.btn_pay:
                    // Only -1 counts as missing here. Any other id goes to createOrder, which
                    // rejects values that are not above zero, so an event carrying id 0 shows the
                    // order-failed toast.
                    if (payId != -1) {
                        createOrder(payId);
                    } else {
                        ToastUtils.showShortToast("请先完成支付");
                    }
                    break;
            }
        }
    }

    private void createOrder(int id) {
        if (id > 0) {
            // Each tap makes a new manager, and the callback is set before pay so the result
            // reaches this fragment.
            PayManager manager = new PayManager(getActivity());
            manager.setCallback(this);
            manager.pay(id, 1);
        } else {
            ToastUtils.showShortToast("订单生成失败");
        }
    }

    @Override
    public void moveToNextPage() {
        // pager must be set, either by newInstance or from the container in onCreateView.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    @Override
    public void onPayCancelled() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered in onStart and unregistered in onStop, so it is never
        // registered twice. Events only arrive while the view, and with it mTvPrice, is bound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus finds this method by its name, onEvent, and its PayEvent parameter.
     */
    public void onEvent(PayEvent event) {
        if (event != null) {
            payId = event.getPayId();
            float price = event.getPrice();
            // The price follows the currency string, and a negative price shows "99" instead. A
            // float prints as-is, so 12.5 shows as 12.5 and 12 shows as 12.0.
            mTvPrice.setText(getActivity().getResources().getString(R.string.unit_rmb)
                    + (price < 0 ? "99" : price));
        }

    }
}
