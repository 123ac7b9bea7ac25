package com.veldatia.secret;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import com.veldatia.secret.widget.NestedScrollViewX;

/**
 * Fades the vogue app bar in on scroll and swaps the header icons.
 */
class VogueScrollListener implements NestedScrollViewX.OnScrollChangeListener {
    final VogueDetailActivity activity;
    final ColorDrawable drawable;

    VogueScrollListener(VogueDetailActivity vogueDetailActivity, ColorDrawable colordrawable) {
        activity = vogueDetailActivity;
        drawable = colordrawable;
    }

    @Override
    public void onScrollChanged(NestedScrollViewX nestedscrollviewx, int i, int j, int k, int l) {
        // The same scrollY is mapped with a different ceiling for each use: 255 for the drawable's
        // alpha, 3 for the elevation, 1.0 for the view alpha.
        int i1 = activity.computeAlpha(nestedscrollviewx.getScrollY(), 255F);
        drawable.setAlpha(i1);
        // Elevation needs API 21; older devices show a fading divider instead.
        if(Build.VERSION.SDK_INT >= 21)
        {
            i1 = activity.computeAlpha(nestedscrollviewx.getScrollY(), 3F);
            activity.mAppBar.setElevation(i1);
        } else
        {
            i1 = activity.computeAlpha(nestedscrollviewx.getScrollY(), 1.0F);
            activity.divider.setAlpha(i1);
            // Made visible on every scroll event, so its alpha alone controls how much shows.
            activity.divider.setVisibility(View.VISIBLE);
        }
        // With a 1.0 ceiling the int result decides the icon set below.
        i1 = activity.computeAlpha(nestedscrollviewx.getScrollY(), 1.0F);
        // Switch to the dark icons once the bar is fully shown
        if(i1 == 1)
        {
            activity.mIvBack.setBackgroundResource(R.drawable.ic_arrow_left);
            activity.mIvShare.setBackgroundResource(R.drawable.ic_share_black);
        } else
        {
            activity.mIvBack.setAlpha(i1);
            activity.mIvShare.setAlpha(i1);
            activity.mIvBack.setBackgroundResource(R.drawable.ic_arrow_left_w);
            activity.mIvShare.setBackgroundResource(R.drawable.ic_share);
        }
    }
}
