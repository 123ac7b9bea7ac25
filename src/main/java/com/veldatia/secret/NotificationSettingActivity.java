package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.push.PushManager;
import com.veldatia.secret.util.AppPrefs;

/**
 * Turns push messages and their sound on or off; a tap on a row flips its switch.
 */
public class NotificationSettingActivity extends ToolbarActivity {
    @Bind(R.id.switch_push)
    CompoundButton mSwitchPush;
    @Bind(R.id.switch_voice)
    CompoundButton mSwitchVoice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationSettingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_notification_setting));
        ButterKnife.bind(this);
        mSwitchPush.setChecked(AppPrefs.isOpenPush());
        mSwitchVoice.setChecked(AppPrefs.isOpenVoice());
        mSwitchPush.setOnCheckedChangeListener(new NotificationPushToggleListener(this));
        mSwitchVoice.setOnCheckedChangeListener(new NotificationVoiceToggleListener(this));
    }

    @OnClick({R.id.rl_push, R.id.rl_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_push:
                mSwitchPush.toggle();
                break;
            case R.id.rl_voice:
                mSwitchVoice.toggle();
                break;
        }
    }

    void setPushEnabled(boolean enabled) {
        AppPrefs.setOpenPush(enabled);
        if (enabled) {
            PushManager.resumePush();
        } else {
            PushManager.pausePush();
        }
    }

    void setVoiceEnabled(boolean enabled) {
        AppPrefs.setOpenVoice(enabled);
    }
}
