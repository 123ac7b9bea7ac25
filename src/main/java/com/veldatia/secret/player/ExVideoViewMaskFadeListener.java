/*
 * Once the mask's fade-out animation stops, hides the mask view and resets its alpha to 1, so it
 * reappears fully opaque.
 */
package com.veldatia.secret.player;

import android.view.View;

class ExVideoViewMaskFadeListener implements com.github.florent37.viewanimator.AnimationListener.Stop {

    final ExVideoView view;

    ExVideoViewMaskFadeListener(ExVideoView view) {
        this.view = view;
    }

    @Override
    public void onStop() {
        view.maskView.setAlpha(1f);
        view.maskView.setVisibility(View.GONE);
    }
}
