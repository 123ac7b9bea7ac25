package com.veldatia.secret;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import com.veldatia.secret.widget.NestedScrollViewX;

/**
 * Fades the app bar in as the detail page scrolls and swaps the header icons.
 */
class VideoDetailScrollListener implements NestedScrollViewX.OnScrollChangeListener {
    final VideoDetailActivity activity;
    final ColorDrawable drawable;

    VideoDetailScrollListener(VideoDetailActivity videoDetailActivity, ColorDrawable colordrawable) {
        activity = videoDetailActivity;
        drawable = colordrawable;
    }

    @Override
    public void onScrollChanged(NestedScrollViewX nestedscrollviewx, int i, int j, int k, int l) {
        // The same scrollY is mapped with a different ceiling for each use: 255 for the drawable's
        // alpha, 3 for the elevation, 1.0 for the view alpha.
        int i1 = activity.computeHeaderHeight(nestedscrollviewx.getScrollY(), 255F);
        drawable.setAlpha(i1);
        // Elevation exists only from API 21; older devices show a fading divider line instead.
        if(Build.VERSION.SDK_INT >= 21)
        {
            i1 = activity.computeHeaderHeight(nestedscrollviewx.getScrollY(), 3F);
            activity.mAppBar.setElevation(i1);
        } else
        {
            i1 = activity.computeHeaderHeight(nestedscrollviewx.getScrollY(), 1.0F);
            activity.divider.setAlpha(i1);
            // Made visible on every scroll event, so its alpha alone controls how much shows.
            activity.divider.setVisibility(View.VISIBLE);
        }
        // With a 1.0 ceiling the int result decides the icon set below.
        i1 = activity.computeHeaderHeight(nestedscrollviewx.getScrollY(), 1.0F);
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
