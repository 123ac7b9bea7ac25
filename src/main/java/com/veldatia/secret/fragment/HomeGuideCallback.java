package com.veldatia.secret.fragment;

import com.veldatia.secret.R;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.widget.GuidePopup;

/**
 * After a guide closes, shows the home guide once if not yet shown.
 */
class HomeGuideCallback implements GuidePopup.OnGuideDismissListener {
    final HomeFragment fragment;

    HomeGuideCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onGuideDismissed() {
        // Requires an attached, resumed fragment so the popup has a live activity.
        if (!AppPrefs.isGuideHome() && this.fragment.getActivity() != null && this.fragment.isResumed()) {
            GuidePopup guidePopup = new GuidePopup();
            guidePopup.init(this.fragment.getActivity(), R.drawable.guide_home);
            guidePopup.show();
        }
    }
}
