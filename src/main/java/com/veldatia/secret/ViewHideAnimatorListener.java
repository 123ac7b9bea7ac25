/*
 * Finishes a fade-out by removing the animated view from layout once the animation ends and
 * putting its alpha back to 1.0.
 */
package com.veldatia.secret;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewHideAnimatorListener extends AnimatorListenerAdapter {
    final VideoActivity activity;
    final View view;

    ViewHideAnimatorListener(VideoActivity videoActivity, View view) {
        activity = videoActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
        // Restoring alpha lets the view appear fully opaque the next time it is made visible.
        view.setAlpha(1.0F);
    }
}
