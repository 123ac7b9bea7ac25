package com.veldatia.secret.fragment;

import android.support.v4.view.ViewPager;

/**
 * Hides the "read detail" hint while a page is dragged and shows it again when the pager rests.
 */
class StoryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final StoryFragment fragment;

    StoryPageChangeListener(StoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            fragment.fadeDetail(false);
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            fragment.fadeDetail(true);
        }
    }
}
