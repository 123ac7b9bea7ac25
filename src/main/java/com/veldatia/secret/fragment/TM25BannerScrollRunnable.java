/*
 * One step of TM25Fragment's advert carousel. Each run shows adPosition on the pager and the
 * indicator, advances it, and posts adRotateTask again after 5000 ms.
 */
package com.veldatia.secret.fragment;

class TM25BannerScrollRunnable implements Runnable {
    final TM25Fragment fragment;

    TM25BannerScrollRunnable(TM25Fragment tM25Fragment) {
        this.fragment = tM25Fragment;
    }

    @Override
    public void run() {
        try {
            // It moves only when there is at least one advert and more than one page; otherwise it
            // does not repost, so the rotation stops.
            if (this.fragment.advertisements != null && this.fragment.advertisements.size() != 0 && this.fragment.adPagerAdapter != null && this.fragment.adPagerAdapter.getCount() > 1) {
                // The position wraps: with 4 adverts, a position of 4 goes back to 0.
                if (this.fragment.adPosition > this.fragment.advertisements.size() - 1) {
                    this.fragment.adPosition = 0;
                }
                this.fragment.mViewPager.setCurrentItem(this.fragment.adPosition, true);
                this.fragment.mIndicator.setCurrentItem(this.fragment.adPosition);
                this.fragment.adPosition++;
                this.fragment.handler.postDelayed(this.fragment.adRotateTask, 5000);
            }
        } catch (NullPointerException e) {
        }
    }
}
