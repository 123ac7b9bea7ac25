/*
 * Listens to a FooterBehavior hide animation and clears its hiding flag on end or cancel. Only a
 * full end sets the view GONE.
 */
package com.veldatia.secret.util;

import android.animation.Animator;
import android.view.View;

class FooterHideListener implements Animator.AnimatorListener {
    final FooterBehavior behavior;
    final View view;

    FooterHideListener(FooterBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.behavior.hiding = false;
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.behavior.hiding = false;
        // A cancelled hide calls show, unless the showing flag is already set.
        if (!this.behavior.showing) {
            this.behavior.show(this.view);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
