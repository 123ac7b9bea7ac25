package com.veldatia.secret;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatia.secret.model.User;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.JsonUtils;

/**
 * Shows the profile handed over by the caller; the nickname row edits the nickname and the
 * account row opens the account settings. A changed nickname is written to the cached user.
 */
public class ProfileActivity extends ToolbarActivity implements View.OnClickListener {
    static final String EXTRA_USER = "extra_user";
    static final int REQUEST_NICK_NAME = 2;

    ImageView mIvAvatar;
    TextView mTvUserName;
    TextView mTvNickName;
    TextView mTvCellphone;
    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    public static void start(FragmentActivity activity, User user) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra(EXTRA_USER, JsonUtils.toJson(user));
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_profile));
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvNickName = (TextView) findViewById(R.id.tv_nick_name);
        mTvCellphone = (TextView) findViewById(R.id.tv_cellphone);
        findViewById(R.id.rl_nick_name).setOnClickListener(this);
        findViewById(R.id.rl_account).setOnClickListener(this);
        user = User.parseUser(getIntent().getStringExtra(EXTRA_USER));
        if (user == null) {
            user = new User();
        }
        ImageLoader.loadAvatar(user.avatar_url, mIvAvatar);
        mTvUserName.setText(TextUtils.isEmpty(user.user_name) ? "" : user.user_name);
        mTvNickName.setText(TextUtils.isEmpty(user.nick_name) ? "" : user.nick_name);
        mTvCellphone.setText(TextUtils.isEmpty(user.cellphone) ? "" : user.cellphone);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_nick_name:
                ChangeNickNameActivity.start(this, user.nick_name, REQUEST_NICK_NAME);
                break;
            case R.id.rl_account:
                AccountSettingActivity.start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NICK_NAME && resultCode == RESULT_OK && data != null) {
            user.nick_name = data.getStringExtra("extra_cellphone");
            mTvNickName.setText(user.nick_name);
            AppPrefs.setUser(JsonUtils.toJson(user));
        }
    }
}
