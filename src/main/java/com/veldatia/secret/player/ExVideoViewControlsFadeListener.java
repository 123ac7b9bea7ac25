/*
 * Once the controls' fade-out animation stops, hides the controls and restores full alpha, so
 * showing them again later starts fully opaque.
 */
package com.veldatia.secret.player;

import android.view.View;

class ExVideoViewControlsFadeListener implements com.github.florent37.viewanimator.AnimationListener.Stop {

    final ExVideoView view;

    ExVideoViewControlsFadeListener(ExVideoView view) {
        this.view = view;
    }

    @Override
    public void onStop() {
        view.controlsView.setAlpha(1f);
        view.controlsView.setVisibility(View.GONE);
    }
}
