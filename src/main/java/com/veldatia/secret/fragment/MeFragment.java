/*
 * Runs the account page: toolbar title, the user's avatar and name, and entries for orders, cart,
 * profile, VIP info and a nutritionist chat. On every resume it reloads the user, from AppPrefs
 * when cached and otherwise through SecretApi.getProfile. It also requests the service channels
 * each time, and both callbacks receive this fragment. Every click passes through one onClick that
 * first drops rapid repeats.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.CartActivity;
import com.veldatia.secret.OrderListActivity;
import com.veldatia.secret.ProfileActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.model.NutritionistService;
import com.veldatia.secret.model.User;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.FeedbackUtils;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link MeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MeFragment extends BaseFragment {
    /**
     * Null until loaded; the profile entries do nothing while it is null.
     */
    User user;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.iv_service_avatar)
    CircleImageView iv_service_avatar;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.iv_vip)
    ImageView mIvVip;
    @Bind(R.id.tv_dredge)
    TextView mTvDredge;
    @Bind(R.id.tv_msg)
    TextView mTvMsg;

    private String title;
    /**
     * Read only by the tv_msg click. The three flags below all start false, so chat stays closed
     * until hasNutritionist and hasServiceEnabled are set true.
     */
    NutritionistService nutritionistService;
    boolean hasNutritionist = false;
    boolean hasServiceEnabled = false;
    boolean isServiceClosed = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MeFragment.
     */
    public static MeFragment newInstance(String title) {
        MeFragment fragment = new MeFragment();
        // Applied to mTvTitle in initToolbar once the view exists.
        fragment.title = title;
        return fragment;
    }

    /**
     * The cast requires the host activity to be an AppCompatActivity; mToolbar then serves as its
     * action bar.
     */
    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mTvTitle.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute to the activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume rather than once, so returning from ProfileActivity or another
        // screen re-reads AppPrefs and the service channels.
        loadUser();
        loadNutritionist();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_my_order, R.id.rl_cart, R.id.iv_avatar, R.id.tv_username, R.id.tv_edit_profile, R.id.tv_msg, R
            .id.tv_dredge})
    public void onClick(View view) {
        // Rapid repeat taps are ignored before any branch runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_my_order:
                OrderListActivity.start(getActivity());
                break;
            case R.id.rl_cart:
                MobclickAgent.onEvent(getActivity(), "cart_account");
                CartActivity.start(getActivity());
                break;
            // Avatar, name and edit-profile taps all open ProfileActivity, each only once a user
            // is loaded.
            case R.id.iv_avatar:
                if (user != null) {
                    ProfileActivity.start(getActivity(), user);
                }
                break;
            case R.id.tv_username:
                if (user != null) {
                    ProfileActivity.start(getActivity(), user);
                }
                break;
            case R.id.tv_edit_profile:
                if (user != null) {
                    ProfileActivity.start(getActivity(), user);
                }
                break;
            // This entry only logs the vip_info_click event.
            case R.id.tv_dredge:
                MobclickAgent.onEvent(getActivity(), "vip_info_click");
                break;
            case R.id.tv_msg:
                // Chat needs a nutritionist, an enabled service and a service that is not closed;
                // if any condition is missing, the method returns without logging an event.
                if (!hasNutritionist || !hasServiceEnabled || isServiceClosed) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "nutritionist_service_click");
                FeedbackUtils.startChat(getActivity(), nutritionistService.meiqia_id);
                break;
            default:
                break;
        }
    }

    private void loadUser() {
        user = AppPrefs.getUser();
        // A cached user is shown at once with no request; only a missing one triggers a fetch
        // through MeUserCallback.
        if (user == null) {
            SecretApi.getProfile(getActivity(), new MeUserCallback(this, getActivity()));
        } else {
            showUser(user);
        }
    }

    void showUser(User user) {
        ImageLoader.loadAvatar(user.avatar_url, mIvAvatar);
        // A null or empty user_name shows as empty text.
        mTvUsername.setText(TextUtils.isEmpty(user.user_name) ? "" : user.user_name);
    }

    private void loadNutritionist() {
        SecretApi.getServiceChannels(getActivity(), new MeServiceCallback(this, getActivity()));
    }
}
