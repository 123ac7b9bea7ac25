/*
 * Binds the single image view to mIv and makes that same view clickable through a
 * TopModelClickListener built with this binder and the target; unbind clears mIv but leaves the
 * listener.
 */
package com.veldatia.secret.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class TopModelFragment$$ViewBinder<T extends TopModelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view.setOnClickListener(new TopModelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mIv = null;
  }
}
