/*
 * A Glide target for the launcher image. On success it shows the image in place of the logo layout
 * and starts the logo animation. On failure it logs and moves straight on to the next screen.
 */
package com.veldatia.secret;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.veldatia.secret.util.DebugLog;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;

class LauncherImageTarget extends com.bumptech.glide.request.target.SimpleTarget<GlideDrawable> {
    final LauncherActivity activity;

    LauncherImageTarget(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> animation) {
        // The image is set before it is made visible, so the view never shows empty.
        this.activity.mIvLauncher.setImageDrawable(glideDrawable);
        // Hiding the logo layout and showing the image view swaps one for the other in a single
        // step before the animation runs.
        this.activity.rl_logo.setVisibility(View.GONE);
        this.activity.mIvLauncher.setVisibility(View.VISIBLE);
        this.activity.startLogoAnimation();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        DebugLog.logInfo("onLoadFailed");
        // Navigating on failure keeps the launcher from waiting on an image that will not arrive.
        this.activity.navigateNext();
    }
}
