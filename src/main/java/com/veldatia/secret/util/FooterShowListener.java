/*
 * Listens to a FooterBehavior show animation. It makes the view VISIBLE as soon as the animation
 * starts, so it is drawn while animating in, and clears the showing flag on end or cancel.
 */
package com.veldatia.secret.util;

import android.animation.Animator;
import android.view.View;

class FooterShowListener implements Animator.AnimatorListener {
    final FooterBehavior behavior;
    final View view;

    FooterShowListener(FooterBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.behavior.showing = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.behavior.showing = false;
        // A cancelled show calls hide, unless the hiding flag is already set.
        if (!this.behavior.hiding) {
            this.behavior.hide(this.view);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
