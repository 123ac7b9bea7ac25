/*
 * Account settings screen. It shows the user's cellphone and which Weibo and WeChat accounts are
 * bound. On create it reads the cached user, or requests the profile when none is cached, and
 * starts loading the connection list with the loading indicator shown. Separate callback objects
 * receive this activity and can call back into the package-visible methods showConnections,
 * resetBindingLabel, unbindConnection and refreshAccount. Tapping a row opens the cellphone or
 * password screen, or runs a bind or unbind flow. A changed cellphone comes back through
 * onActivityResult.
 */
package com.veldatia.secret;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.User;
import com.veldatia.secret.model.UserConnection;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ChannelUtils;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.ThirdPartyLogin;
import com.veldatia.secret.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AccountSettingActivity extends ToolbarActivity {
    @Bind(R.id.tv_celllphone)
    TextView mTvCellphone;
    @Bind(R.id.tv_password)
    TextView mTvPassword;
    @Bind(R.id.tv_bind_weibo)
    TextView mTvBindWeibo;
    @Bind(R.id.tv_bind_wechat)
    TextView mTvBindWechat;

    /**
     * Read by showConnections; nothing in this class assigns it, and it is left package-visible.
     */
    List<UserConnection> connections;
    /**
     * The cached user from AppPrefs. It is null when nothing is cached, and the cellphone row then
     * does nothing.
     */
    User user;

    /**
     * Non-null means the provider is bound, which makes bindOrConfirmUnbind offer an unbind.
     * showConnections sets it and resetBindingLabel clears it.
     */
    private UserConnection weiboConnection;
    private UserConnection wechatConnection;
    /**
     * Created in onCreate before any request, because onActivityResult forwards every non-null
     * result to it.
     */
    private ThirdPartyLogin bindHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_account_setting));
        ButterKnife.bind(this);

        MobclickAgent.onEvent(activity, "setting_account_set");

        bindHelper = new ThirdPartyLogin(this);

        // Runs after ButterKnife.bind so that mTvCellphone exists when the cached number is
        // written.
        this.loadUserInfo();
        this.loadConnections();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with null data is dropped entirely, so bindHelper never sees it either.
        if (data != null) {

            // Forwarded before the switch, so third-party login results reach the helper whatever
            // their request code.
            bindHelper.onActivityResult(requestCode, resultCode, data);

            switch (requestCode) {
                // Request code 1 carries the new number under
                // ChangeCellPhoneActivity.EXTRA_CELLPHONE. Other codes only reach bindHelper.
                case 1:

                    if (resultCode == RESULT_OK) {
                        String cellphone = data.getStringExtra(ChangeCellPhoneActivity.EXTRA_CELLPHONE);

                        if (!TextUtils.isEmpty(cellphone)) {

                            // The label is updated even without a cached user, but the cache is
                            // rewritten only when one exists.
                            if (user != null) {
                                user.cellphone = cellphone;
                                // cache cellphone
                                AppPrefs.setUser(JsonUtils.toJson(user));
                            }
                            mTvCellphone.setText(cellphone);
                        }

                    }
                    break;
            }

        }
    }

    @OnClick({R.id.rl_celllphone, R.id.rl_password,
            R.id.rl_bind_weibo, R.id.rl_bind_wechat})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_celllphone:
                // Without a cached user this tap does nothing.
                if (user != null)
                    ChangeCellPhoneActivity.start(activity, user.cellphone);
                break;
            case R.id.rl_password:
                // User type 0 opens the change-password screen and 1 opens the set-password
                // screen. Any other value does nothing.
                if (AppPrefs.getUserType() == 0)
                    ChangePasswordActivity.start(activity);
                else if (AppPrefs.getUserType() == 1)
                    SettingPasswordActivity.start(activity);
                break;
            case R.id.rl_bind_weibo:
                bindOrConfirmUnbind("sina_weibo", weiboConnection);
                break;
            case R.id.rl_bind_wechat:
                // The installed check guards both binding and unbinding WeChat. It returns before
                // either one.
                if (!ChannelUtils.isPackageInstalled(activity, ChannelUtils.WECHAT_PACKAGE)) {
                    ToastUtils.showShortToastById(R.string.wechat_uninstall);
                    return;
                }
                bindOrConfirmUnbind("weixin", wechatConnection);
                break;
        }
    }

    /**
     * Only the cached path fills the cellphone label. When the profile is fetched instead, the
     * label is left for the callback.
     */
    private void loadUserInfo() {
        user = AppPrefs.getUser();
        if (user == null) {
            SecretApi.getProfile(activity, new AccountProfileCallback(this, activity));
        } else {
            mTvCellphone.setText(TextUtils.isEmpty(user.cellphone) ? "" : user.cellphone);
        }
    }

    /**
     * Shows the indicator before the request. refreshAccount is the only method here that hides
     * it.
     */
    public void loadConnections() {
        showLoading();
        AccountApi.getUserConnections(this, new AccountConnectionsCallback(this, this));
    }

    /**
     * A null connection starts the provider's third-party login against the user_connections path.
     * A non-null one asks for confirmation first. For example, "weixin" with a stored connection
     * shows the delete message formatted with the WeChat label. A provider other than the two
     * known names binds nothing, yet still shows the dialog with an empty message.
     */
    public void bindOrConfirmUnbind(String provider, UserConnection connection) {

        if (connection == null) {
            if ("sina_weibo".equals(provider)) {
                bindHelper.loginWithSina("/api/v1/user_connections", new AccountBindWeiboCallback(this, this));
            } else if ("weixin".equals(provider)) {
                bindHelper.loginWithWeixin("/api/v1/user_connections", new AccountBindWechatCallback(this, this));
            }
        } else {
            String message = "";
            if ("sina_weibo".equals(provider)) {
                message = String.format(getString(R.string.account_delete_bind_message), getString(R.string.account_bind_weibo));
            } else if ("weixin".equals(provider)) {
                message = String.format(getString(R.string.account_delete_bind_message), getString(R.string.account_bind_wechat));
            }
            new AlertDialog.Builder(this)
                    .setTitle(R.string.account_delete_bind_title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.commit, new AccountSettingUnbindListener(this, provider, connection))
                    .setNegativeButton(R.string.cancel, new AccountSettingCancelListener(this)).show();
        }
    }

    /**
     * Needs a non-null connection for its id. bindOrConfirmUnbind builds the unbind listener only
     * in that case.
     */
    final void unbindConnection(String provider, UserConnection connection) {
        showLoading();
        AccountApi.deleteUserConnection(connection.id, this, new AccountDeleteBindCallback(this, this, provider));
    }

    /**
     * A null or empty list returns early and leaves the labels untouched. Labels are only ever set
     * here, never reset, so a provider missing from the list keeps its earlier state. If a
     * provider appears twice, the last entry wins.
     */
    final void showConnections() {
        if (connections == null || connections.size() == 0) {
            return;
        }

        for (UserConnection connection : connections) {
            if ("sina_weibo".equals(connection.provider)) {
                mTvBindWeibo.setText(connection.nickname);
                mTvBindWeibo.setTextColor(getResources().getColor(R.color.colorAccent));
                weiboConnection = connection;
            } else if ("weixin".equals(connection.provider)) {
                mTvBindWechat.setText(connection.nickname);
                mTvBindWechat.setTextColor(getResources().getColor(R.color.colorAccent));
                wechatConnection = connection;
            }
        }

    }

    /**
     * Reverts the label to its unbound text and colour. It also nulls the stored connection so the
     * next tap binds again. Unknown providers are ignored.
     */
    void resetBindingLabel(String provider) {
        if ("sina_weibo".equals(provider)) {
            mTvBindWeibo.setText(R.string.account_unbind);
            mTvBindWeibo.setTextColor(getResources().getColor(R.color.color_light));
            weiboConnection = null;
        } else if ("weixin".equals(provider)) {
            mTvBindWechat.setText(R.string.account_unbind);
            mTvBindWechat.setTextColor(getResources().getColor(R.color.color_light));
            wechatConnection = null;
        }
    }

    /**
     * Called when a WeChat bind request ends, whatever its outcome.
     */
    final void refreshAccount() {
        // Only hides the indicator; the labels are not reloaded here.
        hideLoading();
    }

}
