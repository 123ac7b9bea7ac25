/*
 * This is one step of the NewestFragment banner carousel, and it reschedules itself. Each run
 * shows the current slot on the pager and the indicator, advances bannerPosition, and posts the
 * fragment's bannerTask again after 5000 ms.
 */
package com.veldatia.secret.fragment;

class BannerAutoScrollRunnable implements Runnable {
    final NewestFragment fragment;

    BannerAutoScrollRunnable(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void run() {
        try {
            // It moves only when there is at least one advert and more than one adapter page.
            // Otherwise it does not repost, so the rotation stops.
            if (this.fragment.advertisements != null && this.fragment.advertisements.size() != 0 && this.fragment.bannerAdapter != null && this.fragment.bannerAdapter.getCount() > 1) {
                // The position wraps after the last advert: with 3 adverts, a position of 3 goes
                // back to 0.
                if (this.fragment.bannerPosition > this.fragment.advertisements.size() - 1) {
                    this.fragment.bannerPosition = 0;
                }
                this.fragment.bannerPager.setCurrentItem(this.fragment.bannerPosition, true);
                this.fragment.bannerIndicator.setCurrentItem(this.fragment.bannerPosition);
                this.fragment.bannerPosition++;
                this.fragment.handler.postDelayed(this.fragment.bannerTask, 5000);
            }
        } catch (NullPointerException e) {
        }
    }
}
