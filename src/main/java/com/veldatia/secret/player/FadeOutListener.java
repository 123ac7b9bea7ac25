/*
 * Finishes a fade-out by hiding the target with GONE, then restores alpha to 1 so the target
 * starts fully opaque the next time it is shown.
 */
package com.veldatia.secret.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutListener extends AnimatorListenerAdapter {

    final MediaControllerView controller;
    final View target;

    FadeOutListener(MediaControllerView controller, View target) {
        this.controller = controller;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.target.setVisibility(View.GONE);
        this.target.setAlpha(1.0F);
    }
}
