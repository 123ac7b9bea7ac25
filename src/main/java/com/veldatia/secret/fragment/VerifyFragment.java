/*
 * Shows a waiting page in the browser base fragment. onViewCreated turns WAIT_PATH into an
 * absolute URL with ApiUrlBuilder, adds the common parameters through UrlUtils and loads the
 * result into the inherited webView. The layout comes from getLayoutId.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.net.api.ApiUrlBuilder;
import com.veldatia.secret.util.UrlUtils;

public class VerifyFragment extends BrowserBaseFragment {

    public static final String WAIT_PATH = "/secret/v1/events/wait";
    private ViewPager viewPager;

    public VerifyFragment() {

    }

    /**
     * The hosting pager is stored in a plain field rather than the fragment arguments, so it is
     * set only on instances built here.
     */
    public static VerifyFragment newInstance(ViewPager viewPager) {
        VerifyFragment fragment = new VerifyFragment();
        fragment.viewPager = viewPager;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.loadUrl(UrlUtils.appendCommonParams(ApiUrlBuilder.buildUrl(WAIT_PATH)));
    }
}
