/*
 * Keeps the sticky view's region of a StickyScrollView repainted. Once posted, it reschedules even
 * while stickyView is null, so it stops only when its callback is removed from the view.
 */
package com.veldatia.secret.widget;

class StickyRedrawRunnable implements Runnable {
    final StickyScrollView scroll;

    StickyRedrawRunnable(StickyScrollView scrollView) {
        this.scroll = scrollView;
    }

    // Redraws the sticky view's area, then schedules itself again about once per frame.
    @Override
    public void run() {
        if (this.scroll.stickyView != null) {
            int left = this.scroll.getLeftOf(this.scroll.stickyView);
            int top = this.scroll.getTopOf(this.scroll.stickyView);
            // The bottom edge is scrollY plus the sticky view's height plus stickyOffset, for
            // example 400 + 60 + 10 = 470.
            this.scroll.invalidate(left, top, this.scroll.getRightOf(this.scroll.stickyView), this.scroll.getScrollY() +
                    (this.scroll.stickyView.getHeight() + this.scroll.stickyOffset));
        }
        this.scroll.postDelayed(this, 16);
    }
}
