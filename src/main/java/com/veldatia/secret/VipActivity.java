/*
 * Shows a nutritionist service page in the inherited web view, together with one button whose
 * label and action depend on three flags: loggedIn (taken from AppPrefs.isVip()), checkedIn and
 * expired. onCreate requests the service channels. refreshVipState copies the flags from the
 * nutritionist record and reloads the page. A tap on the button either asks for confirmation,
 * returns RESULT_OK to the caller, or opens a chat with the nutritionist.
 */
package com.veldatia.secret;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.model.NutritionistService;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.FeedbackUtils;
import com.veldatia.secret.util.UrlUtils;
import com.umeng.analytics.MobclickAgent;

public class VipActivity extends BrowserToolbarActivity {
    public static final int REQUEST_CODE = 0;
    NutritionistService nutritionist;
    @Bind(R.id.btn_vip)
    Button mBtnVip;
    private final String servicePath = "/secret/v1/service_channels/detail.html";
    /**
     * All three flags start false and change only in refreshVipState while a nutritionist record
     * is present. With no record, the button therefore shows the last, purchase label.
     */
    private boolean loggedIn = false;
    private boolean checkedIn = false;
    private boolean expired = false;

    @OnClick({R.id.btn_vip})
    public void onClick(View view) {
        if (!ClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.btn_vip:
                    // Case order matters. If loggedIn is true and checkedIn is false, a
                    // confirmation dialog comes first. If loggedIn is false, checkedIn is false or
                    // expired is true, the activity returns RESULT_OK, which makes
                    // VideoDetailActivity finish for request code 0. Only with all three flags
                    // favourable and a loaded record does the tap open the chat.
                    if (this.loggedIn && !this.checkedIn) {
                        new AlertDialog.Builder(this.context).setMessage("营养师服务有一定期限，建议您在收到超模25产品并开始使用时再开通，确定现在开通吗？").setPositiveButton("确定", new VipDialogClickListener(this)).setNegativeButton("暂时不", null).show();
                        break;
                    } else if (!this.loggedIn || !this.checkedIn || this.expired) {
                        setResult(-1);
                        finish();
                        break;
                    } else if (this.nutritionist != null) {
                        FeedbackUtils.startChat(this.context, this.nutritionist.meiqia_id);
                        break;
                    }
                    break;
            }
        }
    }

    public static void start(Activity activity) {
        // Request code 0 equals REQUEST_CODE and is the code that
        // VideoDetailActivity.onActivityResult checks.
        activity.startActivityForResult(new Intent(activity, VipActivity.class), 0);
        MobclickAgent.onEvent(activity, "vip_info_click");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        loadNutritionistService();
    }

    final void loadServiceChannel() {
        if (this.nutritionist != null) {
            SecretApi.setServiceChannel(this.context, this.nutritionist.service_channel_id, new VipCallback(this, this.context));
        }
    }

    final void refreshVipState() {
        if (this.nutritionist != null) {
            this.loggedIn = AppPrefs.isVip();
            this.checkedIn = this.nutritionist.checkin;
            this.expired = this.nutritionist.expire;
        }
        if (this.loggedIn && this.checkedIn && this.expired) {
            this.mBtnVip.setVisibility(View.VISIBLE);
            this.mBtnVip.setText("去续期");
        } else if (this.loggedIn && this.checkedIn && !this.expired) {
            this.mBtnVip.setText("咨询营养师");
        } else if (this.loggedIn && !this.checkedIn) {
            this.mBtnVip.setVisibility(View.VISIBLE);
            this.mBtnVip.setText("开通营养师服务");
        } else {
            this.mBtnVip.setVisibility(View.VISIBLE);
            this.mBtnVip.setText("现在就去购买");
        }
        // The service page is reloaded on every refresh. Its URL is built by the "one" ApiClient
        // from servicePath, with the common parameters appended.
        this.webView.loadUrl(UrlUtils.appendCommonParams(ApiClient.getInstance("one").buildUrl(this.servicePath)));
    }

    final void loadNutritionistService() {
        SecretApi.getServiceChannels(this.context, new NutritionistChannelCallback(this, this.context));
    }
}
