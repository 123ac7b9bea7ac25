/*
 * Shows the signed-in user's avatar and name along with the cache size, and routes taps on the
 * page's rows to other screens or actions. ButterKnife binds the views in onCreate. Each onResume
 * reads the cache size and the user saved in AppPrefs again; when no user is saved, it fetches the
 * profile from SecretApi, saves it and then shows it. The user field is shared by onResume, the
 * profile callback and onClick, which opens the profile only once a user is known. Clearing the
 * cache runs on a background thread and returns to the UI thread to update the label.
 */
package com.veldatia.secret;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.User;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ChannelUtils;
import com.veldatia.secret.util.FeedbackUtils;
import com.veldatia.secret.util.FileUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * The "me" hub: profile, account, orders, coupons, messages, weight log, VIP, courses,
 * notification settings, cache, questions, contact, rating, about and log-out.
 */
public class SettingActivity extends ToolbarActivity {
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_user_name)
    TextView  mTvUserName;
    @Bind(R.id.tv_cache_size)
    TextView  mTvCacheSize;

    /**
     * Null until onResume finds a saved user or the profile request returns one that parses; it
     * stays null if parsing yields null.
     */
    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Starts the page and records a setting_click analytics event against the launching activity.
     */
    public static void start(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
        MobclickAgent.onEvent(activity, "setting_click");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_setting));
        ButterKnife.bind(this);
    }

    /**
     * Refreshing here rather than in onCreate picks up a user or cache size that changed while the
     * page was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTvCacheSize.setText(FileUtils.getExternalCacheSize());
        user = AppPrefs.getUser();
        if (user == null) {
            SecretApi.getProfile(this, new JsonResponseHandler(this) {
                @Override
                public void onJsonObject(JSONObject response) {
                    user = User.parse(response);
                    if (user != null) {
                        // The user is saved as JSON before it is shown, so the next onResume reads
                        // it from AppPrefs instead of asking the server again.
                        AppPrefs.setUser(JsonUtils.toJson(user));
                        showUser();
                    }
                }
            });
        } else {
            showUser();
        }
    }

    /**
     * Expects user to be non-null; both callers check this first. The nick name is preferred, and
     * the user name is shown when the nick name is null or empty.
     */
    void showUser() {
        ImageLoader.loadAvatar(user.avatar_url, mIvAvatar);
        mTvUserName.setText(TextUtils.isEmpty(user.nick_name) ? user.user_name : user.nick_name);
    }

    @OnClick({R.id.rl_profile, R.id.rl_account, R.id.rl_order, R.id.rl_coupon, R.id.rl_message,
            R.id.rl_weight, R.id.rl_vip, R.id.rl_fitness, R.id.rl_notification, R.id.rl_clear_cache,
            R.id.rl_question, R.id.rl_contact, R.id.rl_score, R.id.rl_about, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_profile:
                // Until a user is known, a tap on the profile row does nothing.
                if (user != null) {
                    ProfileActivity.start(this, user);
                }
                break;
            case R.id.rl_account:
                AccountSettingActivity.start(this);
                break;
            case R.id.rl_order:
                OrderListActivity.start(this);
                break;
            case R.id.rl_coupon:
                CouponActivity.start(this);
                break;
            case R.id.rl_message:
                NotificationActivity.start(this);
                break;
            case R.id.rl_weight:
                WeightRecordActivity.start(this);
                break;
            case R.id.rl_vip:
                VipActivity.start(this);
                break;
            case R.id.rl_fitness:
                FitnessActivity.start(this);
                break;
            case R.id.rl_notification:
                NotificationSettingActivity.start(this);
                break;
            case R.id.rl_clear_cache:
                clearCache();
                break;
            case R.id.rl_question:
                QuestionActivity.start(this, false);
                break;
            case R.id.rl_contact:
                MobclickAgent.onEvent(this, "service_contact_us");
                FeedbackUtils.open(this);
                break;
            case R.id.rl_score:
                ChannelUtils.openAppMarket(this);
                break;
            case R.id.rl_about:
                AboutActivity.start(this);
                break;
            case R.id.btn_logout:
                // Log-out waits for confirmation: the positive button hands off to
                // ExitConfirmListener, and the negative button, with a null listener, only closes
                // the dialog.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.setting_logout_message)
                        .setPositiveButton(R.string.commit, new ExitConfirmListener(this))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
        }
    }

    /**
     * Glide clears its disk cache only off the main thread; the size label is refreshed after.
     */
    private void clearCache() {
        // The loading indicator shown here is hidden only inside the UI-thread runnable, after the
        // Glide cache has been cleared.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.clearGlideCache();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        mTvCacheSize.setText(FileUtils.getExternalCacheSize());
                        ToastUtils.showShortToastById(R.string.setting_cache_cleared);
                    }
                });
            }
        }).start();
    }
}
