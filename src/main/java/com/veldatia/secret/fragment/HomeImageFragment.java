/*
 * Shows one banner image for an Advertisements item and opens its link on tap. The item arrives
 * through newInstance or setAdvertisement and is kept only in a field. onCreateView loads
 * advertisement.image_url into the bound view. onClick sends the url either to the in-app router
 * or to BrowserActivity.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.BrowserActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.model.Advertisements;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.DebugLog;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.UrlRouter;

/**
 * 首页广告图片
 *
 * Shows one home banner image; a tap opens its link.
 */

public class HomeImageFragment extends BaseFragment {

    @Bind(R.id.iv)
    ImageView mIv;

    private Advertisements advertisement;

    public void setAdvertisement(Advertisements advertisement) {
        this.advertisement = advertisement;
    }

    @OnClick({R.id.iv})
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so one tap opens one screen.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv:
                if (advertisement.url.contains("secret://")) {
                    UrlRouter.handleWebViewUrl(getActivity(), null, advertisement.url);
                } else {
                    BrowserActivity.start(getActivity(), advertisement.url, false);
                }
                break;
        }
    }

    public static HomeImageFragment newInstance(Advertisements advertisement) {
        HomeImageFragment fragment = new HomeImageFragment();
        fragment.advertisement = advertisement;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.bind(this, view);
        // The image is loaded only here, so an advertisement set after the view exists does not
        // appear until the view is rebuilt.
        if (advertisement != null && mIv != null) {
            DebugLog.logDebug(advertisement.url);
            ImageLoader.loadImage(advertisement.image_url, mIv);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
