/*
 * Fades the vogue detail app bar in as the content scrolls. Each scroll event feeds the current
 * offset to the activity's computeAlpha at three scales. The results drive the bar background
 * alpha, the elevation or divider, and the back and share icons.
 */
package com.veldatia.secret;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import com.veldatia.secret.widget.NestedScrollViewX;

class VogueScrollListener implements NestedScrollViewX.OnScrollChangeListener {
    final VogueDetailActivity activity;
    final ColorDrawable drawable;

    VogueScrollListener(VogueDetailActivity vogueDetailActivity, ColorDrawable drawable) {
        activity = vogueDetailActivity;
        this.drawable = drawable;
    }

    @Override
    public void onScrollChanged(NestedScrollViewX scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll offset is taken from scrollView.getScrollY(), not the scrollY argument. The
        // 255 scale fits ColorDrawable's 0 to 255 alpha, where 255 is fully opaque.
        int value = activity.computeAlpha(scrollView.getScrollY(), 255F);
        drawable.setAlpha(value);
        // View.setElevation is only available from API 21, so earlier systems fade a divider in
        // instead.
        if(Build.VERSION.SDK_INT >= 21)
        {
            value = activity.computeAlpha(scrollView.getScrollY(), 3F);
            // The int result becomes the bar's elevation in pixels, on a scale of up to 3.
            activity.mAppBar.setElevation(value);
        } else
        {
            value = activity.computeAlpha(scrollView.getScrollY(), 1.0F);
            activity.divider.setAlpha(value);
            activity.divider.setVisibility(View.VISIBLE);
        }
        // A fresh value at scale 1.0 drives both the icon alpha and the check below.
        value = activity.computeAlpha(scrollView.getScrollY(), 1.0F);
        // Switch to the dark icons once the bar is fully shown
        if(value == 1)
        {
            activity.mIvBack.setBackgroundResource(R.drawable.ic_arrow_left);
            activity.mIvShare.setBackgroundResource(R.drawable.ic_share_black);
        } else
        {
            // The int widens to float for View.setAlpha, whose range runs from 0 (transparent) to
            // 1.0 (opaque).
            activity.mIvBack.setAlpha(value);
            activity.mIvShare.setAlpha(value);
            activity.mIvBack.setBackgroundResource(R.drawable.ic_arrow_left_w);
            activity.mIvShare.setBackgroundResource(R.drawable.ic_share);
        }
    }
}
