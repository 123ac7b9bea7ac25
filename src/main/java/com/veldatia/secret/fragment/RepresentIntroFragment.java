/*
 * Shows an intro web page in the browser base fragment and lets the user move the hosting pager
 * forward. onViewCreated loads the intro path as a full URL into the inherited webView. The apply
 * button advances the ViewPager by one page when hasQualification is true and shows a toast
 * otherwise. Both the pager and the flag come only from newInstance, so the button relies on that
 * factory having been used.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.R;
import com.veldatia.secret.net.api.ApiUrlBuilder;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.UrlUtils;
import com.veldatia.secret.util.ToastUtils;

public class RepresentIntroFragment extends BrowserBaseFragment {

    public static final String SALESMEN_INTRO_PATH = "/secret/v1/events/salesmen_intro.html";

    private ViewPager viewPager;
    private boolean   hasQualification;

    public RepresentIntroFragment() {

    }

    /**
     * The pager and the flag are kept in plain fields rather than fragment arguments, so they hold
     * only for an instance created here.
     */
    public static RepresentIntroFragment newInstance(ViewPager viewPager, boolean hasQualification) {
        RepresentIntroFragment fragment = new RepresentIntroFragment();
        fragment.viewPager = viewPager;
        fragment.hasQualification = hasQualification;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_represent_intro;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has built the view, so the @OnClick handler for
        // btn_apply can be attached to it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The relative path is made absolute by ApiUrlBuilder, then passed through UrlUtils.appendCommonParams
        // before loading.
        webView.loadUrl(UrlUtils.appendCommonParams(ApiUrlBuilder.buildUrl(SALESMEN_INTRO_PATH)));
    }

    @OnClick(R.id.btn_apply)
    public void onClick(View view) {
        // Taps that ClickUtils reports as too fast are ignored, so a double tap cannot skip two
        // pages.
        if (!ClickUtils.isFastClick())
            switch (view.getId()) {
                case R.id.btn_apply:
                    if (!hasQualification) {
                        // An unqualified user stays on this page and only sees a short toast
                        // refusing the application.
                        ToastUtils.showShortToast("对不起，您还不具备申请资格！");

                    } else {
                        // Smooth-scrolls from the current page to the next one, for example from 0
                        // to 1. ViewPager clamps the index, so on the last page the pager does not
                        // move.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                    break;
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
