/*
 * Moves the launcher to its next screen once its animation ends. AnimatorListenerAdapter lets this
 * class override only onAnimationEnd.
 */
package com.veldatia.secret;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LauncherAnimationEndListener extends AnimatorListenerAdapter {
    final LauncherActivity activity;

    LauncherAnimationEndListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.navigateNext();
    }
}
