/*
 * Binds HomeImageFragment's one image view into mIv and attaches a click listener to it; unbind
 * clears mIv, and a layout without R.id.iv makes bind fail.
 */
package com.veldatia.secret.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class HomeImageFragment$$ViewBinder<T extends HomeImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view.setOnClickListener(new HomeImageClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mIv = null;
  }
}
