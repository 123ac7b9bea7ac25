package com.veldatia.secret.player;

import android.view.View;

class ExVideoViewMaskFadeListener implements com.b.a.a.h.b {

    final ExVideoView view;

    ExVideoViewMaskFadeListener(ExVideoView view) {
        this.view = view;
    }

    @Override
    public void a() {
        view.maskView.setAlpha(1f);
        view.maskView.setVisibility(View.GONE);
    }
}
