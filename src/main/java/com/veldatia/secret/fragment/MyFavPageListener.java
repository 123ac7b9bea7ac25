/*
 * When page 1 of MyFavFragment's pager is selected, the goods favorites fragment at that index
 * reloads if its autoRefresh flag is set, and other pages do nothing. The cast assumes the adapter
 * holds a NewGoodsFavFragment there.
 */
package com.veldatia.secret.fragment;

import android.support.v4.view.ViewPager;

import com.veldatia.secret.adapter.BaseFragmentPagerAdapter;

class MyFavPageListener extends ViewPager.SimpleOnPageChangeListener {
  final MyFavFragment fragment;
  final BaseFragmentPagerAdapter adapter;

  MyFavPageListener(MyFavFragment fragment, BaseFragmentPagerAdapter adapter) {
    this.fragment = fragment;
    this.adapter = adapter;
  }

  @Override
  public void onPageSelected(int pos) {
    if (pos == 1) {
      NewGoodsFavFragment goodsFavFragment = (NewGoodsFavFragment) adapter
          .getItem(pos);
      if (goodsFavFragment.autoRefresh) {
        goodsFavFragment.refreshGoods();
      }
    }
  }
}
