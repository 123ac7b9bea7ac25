package com.veldatia.secret.player;

import android.view.View;

class ExVideoViewControlsFadeListener implements com.b.a.a.h.b {

    final ExVideoView view;

    ExVideoViewControlsFadeListener(ExVideoView view) {
        this.view = view;
    }

    @Override
    public void a() {
        view.controlsView.setAlpha(1f);
        view.controlsView.setVisibility(View.GONE);
    }
}
