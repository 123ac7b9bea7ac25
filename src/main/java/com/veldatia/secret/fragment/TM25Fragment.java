/*
 * Home screen showing the user's avatar, a title, a rotating advertisement pager, a list of goods
 * rows, a nutritionist-service entry, and cart and service badges. onResume reloads the user, the
 * service channels and the cart count. onViewCreated and pull to refresh post loadModel25 500 ms
 * later, and that single answer fills both the ad pager and the goods list and stops the refresh
 * spinner. The package-visible fields nutritionistService, hasService, isVip and serviceExpired
 * are read by onClick to pick what the feedback row does. Views exist only between
 * ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
package com.veldatia.secret.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.ZoomOutSlideTransformer;
import com.veldatia.secret.CartActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.SettingActivity;
import com.veldatia.secret.adapter.HomeImagePagerAdapter;
import com.veldatia.secret.model.Advertisements;
import com.veldatia.secret.model.NutritionistService;
import com.veldatia.secret.model.TM25;
import com.veldatia.secret.model.User;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.FeedbackUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.widget.NewBadgeView;
import com.meiqia.core.MQManager;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.LinePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TM25Fragment extends BaseFragment implements View.OnClickListener {
    private String title;

    /**
     * The title lives in a plain field and reaches the screen only through setTitleText, after the
     * views are bound.
     */
    public static TM25Fragment newInstance(String title) {
        TM25Fragment fragment = new TM25Fragment();
        fragment.title = title;
        return fragment;
    }
    @Bind(R.id.fl_ad)
    FrameLayout mFlAd;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    LinePageIndicator mIndicator;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_service_avatar)
    CircleImageView mIvServiceAvatar;
    @Bind(R.id.tv_dredge)
    TextView mTvDredge;
    @Bind(R.id.ll_goods_list)
    LinearLayout mLlGoodsList;
    @Bind(R.id.ll_vip)
    LinearLayout mLlVip;

    @Override
    public void onResume() {
        // Runs on each return to the screen, so user, service channels and cart count are fetched
        // every time; ads and goods are left to onViewCreated and refresh.
        super.onResume();
        loadUser();
        loadHomeData();
        loadCartCount();
    }

    User user;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tm25, container, false);
        // Binding must come before setTitleText, since mTvTitle is null until ButterKnife fills
        // it.
        ButterKnife.bind(this, view);
        setTitleText();
        return view;
    }


    private void setTitleText() {
        mTvTitle.setText(title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSwipeRefresh();
        loadAdvertisements();
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh skips loadCartCount, so the cart badge only updates on resume.
                loadUser();
                loadAdvertisements();
                loadHomeData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so callbacks that arrive after this check getView()
        // and drop their answer.
        ButterKnife.unbind(this);
    }


    @OnClick({
            R.id.fl_avatar, R.id.fl_cart, R.id.ll_feedback
    })
    @Override
    public void onClick(View v) {
        // Avatar and cart open their own screens; the feedback row depends on three flags, and
        // when hasService is false no branch matches and the tap does nothing.
        switch (v.getId()) {
            case R.id.fl_avatar:
                SettingActivity.start(getActivity());
                break;
            case R.id.fl_cart:
                CartActivity.start(getActivity());
                break;
            case R.id.ll_feedback:
                // Service present, VIP but expired: only a notice dialog, with no way forward from
                // it.
                if (hasService && isVip && serviceExpired) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getActivity().getResources().getString(R.string
                                    .service_expire_msg))
                            .setNegativeButton("我知道了", null)
                            .show();
                } else if (hasService && isVip && !serviceExpired) {
                    // Active VIP service: the tap is logged to analytics, then a chat opens with
                    // the channel's meiqia_id.
                    MobclickAgent.onEvent(getActivity(), "nutritionist_service_click");
                    FeedbackUtils.startChat(getActivity(), nutritionistService.meiqia_id);
                } else if (hasService && !isVip) {

                    // Service present but not VIP: the positive button is handled by
                    // TM25DialogRetryListener, and the negative one just closes the dialog.
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getActivity().getResources().getString(R.string
                                    .service_open_msg))
                            .setPositiveButton("确定", new TM25DialogRetryListener(this))
                            .setNegativeButton("暂时不", null)
                            .show();
                }
                break;
            case R.id.btn_connect_failed:
                loadModel25();
                break;
        }
    }

    /**
     * Parsed goods entries; emptied at the start of each goods answer and again in onDestroy.
     */
    private List<TM25> tm25List = new ArrayList<>();

    final void loadModel25() {
        // One request feeds both the ad pager and the goods list.
        SecretApi.getModel25(getActivity(), new JsonResponseHandler(getActivity()) {

            @Override
            public void onJsonObject(JSONObject object) {
                super.onJsonObject(object);
                // An answer that comes once the screen is left finds no views and is dropped.
                if (getView() == null) {
                    return;
                }
                showAdvertisements(object);
                showGoodsList(object);
            }

            @Override
            public void dispatchResult() {
                super.dispatchResult();
                // A pull to refresh ends with this answer.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    public void loadAdvertisements() {
        // A new Handler is made on each call and nothing removes the posted task, so it can run
        // after the view is gone; the getView check in loadModel25's answer covers that case.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadModel25();
            }
        }, 500);
    }

    List<Advertisements> advertisements;

    /**
     * A non-empty list shows the frame, builds a fresh adapter and restarts rotation; a null or
     * empty list hides the frame and stops any queued rotation.
     */
    void showAdvertisements(JSONObject object) {
        advertisements = JsonUtils.fromJsonArrayString(object.optString("advertisements"),
                Advertisements.class);
        if (advertisements != null && advertisements.size() > 0) {
            mFlAd.setVisibility(View.VISIBLE);
            adPagerAdapter = new HomeImagePagerAdapter(getChildFragmentManager(), advertisements);
            mViewPager.setAdapter(adPagerAdapter);
            mViewPager.setPageTransformer(true, new ZoomOutSlideTransformer());
            mIndicator.setViewPager(mViewPager);
            startAdRotation();
        } else {
            mFlAd.setVisibility(View.GONE);
            if (adRotateTask != null) {
                handler.removeCallbacks(adRotateTask);
            }
        }
    }

    final void showGoodsList(JSONObject object) {
        // An empty or missing list clears tm25List yet leaves the rows already in mLlGoodsList,
        // because removeAllViews runs only for a non-empty list.
        tm25List.clear();
        List<TM25> list = JsonUtils.fromJsonArrayField(object, "model25_indices", TM25.class);
        if (list != null && list.size() > 0) {
            tm25List.addAll(list);
            mLlGoodsList.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                TM25 tm25 = list.get(i);
                // Null entries are skipped, so the row count can be lower than the list size.
                if (tm25 != null) {
                    mLlGoodsList.addView(createGoodsView(tm25));
                }
            }
        }
    }

    private View createGoodsView(final TM25 tm25) {
        // Inflated with no parent, so the root layout attributes in item_tm25 are not applied and
        // addView gives the row default params.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tm25, null);
        ImageView tm25Bannar = (ImageView) view.findViewById(R.id.iv_tm25_bannar);
        TextView tmTitle = (TextView) view.findViewById(R.id.tv_tm_title);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        ImageLoader.displayImage(tm25.pic_url, tm25Bannar);
        tmTitle.setText(tm25.title);
        // For example base_price 12.5 and unit_name kg give "¥ 12.5/kg"; %1$d on the next line
        // needs month_quantity to be an integer type, and 30 gives "月销量: 30 kg".
        tvPrice.setText(String.format("¥ %1$s/%2$s", tm25.base_price, tm25.unit_name));
        tvCount.setText(String.format("月销量: %1$d %2$s", tm25.month_quantity, tm25.unit_name));
        // Each row gets its own listener holding its TM25 entry.
        view.setOnClickListener(new TM25GoodsClickListener(this, tm25));
        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        tm25List.clear();
    }


    private void startAdRotation() {
        // Removing first keeps a reload from queuing a second rotation; with exactly one ad the
        // indicator hides and nothing rotates.
        handler.removeCallbacks(adRotateTask);
        if (advertisements.size() > 1) {
            adPosition = 0;
            mIndicator.setVisibility(View.VISIBLE);
            handler.post(adRotateTask);
        } else {
            mIndicator.setVisibility(View.GONE);
        }
    }

    public boolean autoRefresh = true;

    /**
     * The rotation task is posted on this handler; nothing removes it when the view
     * is destroyed.
     */
    Runnable adRotateTask = new TM25BannerScrollRunnable(this);
    HomeImagePagerAdapter adPagerAdapter;
    /**
     * Runs adRotateTask; showAdvertisements and startAdRotation remove queued runs from it.
     */
    Handler handler = new Handler();
    /**
     * Reset to 0 each time rotation restarts.
     */
    int adPosition = 0;
    private rx.Subscription subscription;

    private void loadUser() {
        // A stored user shows its avatar at once; without one the profile is fetched and the
        // answer goes to TM25UserHttpCallback.
        user = AppPrefs.getUser();
        if (user == null) {
            SecretApi.getProfile(getActivity(), new TM25UserHttpCallback(this, getActivity()));
        } else {
            ImageLoader.displayAvatar(user.avatar_url, mIvAvatar);
        }
    }

    final void loadHomeData() {
        // Only the service channels are requested here; their answer is handled by
        // TM25VipHttpCallback.
        SecretApi.getServiceChannels(getActivity(), new TM25VipHttpCallback(this, getActivity()));
    }


    NutritionistService nutritionistService;
    /**
     * All three start false, so until something sets them a feedback tap matches no branch in
     * onClick.
     */
    boolean hasService = false;
    boolean isVip = false;
    boolean serviceExpired = false;

    final void loadUnreadMessages() {
        // Nothing is asked without a meiqia_id. nutritionistService must already be non-null, or
        // this throws.
        if (TextUtils.isEmpty(nutritionistService.meiqia_id)) {
            return;
        }
        // The client id is the stored user key followed by FeedbackUtils.clientIdSuffix; the
        // unread result goes to ServiceAvatarBadgeListener.
        String clientId = AppPrefs.getUserKey() + FeedbackUtils.clientIdSuffix;
        MQManager.getInstance(getActivity())
                .getUnreadMessages(clientId, new ServiceAvatarBadgeListener(this));
    }

    final void loadServiceChannel() {
        // Does nothing until nutritionistService has been set.
        if (nutritionistService != null) {
            SecretApi.setServiceChannel(getActivity(), nutritionistService.service_channel_id,
                    new TM25ContentHttpCallback(this, getActivity()));
        }
    }

    private void loadCartCount() {
        // The answer with the count is handled by TM25CartBadgeHttpCallback.
        SecretApi.getCarts(getActivity(), new TM25CartBadgeHttpCallback(this, getActivity()));
    }

    NewBadgeView serviceAvatarBadge;

    NewBadgeView cartBadge;
}
