/*
 * Finds the required ll_list view in the source and assigns it to the activity's mLlList; unbind
 * clears that field back to null.
 */
package com.veldatia.secret;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class AssessActivity$$ViewBinder<T extends com.veldatia.secret.AssessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_list, "field 'mLlList'");
    target.mLlList = finder.castView(view, R.id.ll_list, "field 'mLlList'");
  }

  @Override
  public void unbind(T target) {
    target.mLlList = null;
  }
}
