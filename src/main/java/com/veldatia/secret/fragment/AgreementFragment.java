/*
 * A ViewPager page that loads the contract page into the inherited webView and offers two choices.
 * tv_no_door finishes the whole activity, and tv_agree scrolls the pager one page forward with
 * animation. The pager comes from newInstance or, when the system recreates the fragment, from the
 * container. The URL is loaded in onViewCreated, after the view has been built and bound.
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

public class AgreementFragment extends BrowserBaseFragment {

    /**
     * Only a path: before loading, it passes through ApiUrlBuilder.buildUrl and then
     * UrlUtils.appendCommonParams.
     */
    public static final String CONTRACT_PATH = "/store/pages/contract.html";

    /**
     * Set through newInstance; a fragment recreated by the system takes it from its container in
     * onCreateView.
     */
    private ViewPager pager;

    public AgreementFragment() {

    }

    @OnClick({R.id.tv_no_door, R.id.tv_agree})
    public void onClick(View v) {
        // A tap for which ClickUtils.isFastClick returns true does nothing.
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_no_door:
                    getActivity().finish();
                    break;
                case R.id.tv_agree:
                    // pager must be set by this point. On the last page, ViewPager clamps the
                    // index, so the page stays where it is.
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    break;
            }
        }
    }

    public static AgreementFragment newInstance(ViewPager pager) {
        AgreementFragment fragment = new AgreementFragment();
        fragment.pager = pager;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agreement;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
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
        // webView belongs to BrowserBaseFragment and is used here only after super.onViewCreated
        // has run.
        webView.loadUrl(UrlUtils.appendCommonParams(ApiUrlBuilder.buildUrl(CONTRACT_PATH)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
