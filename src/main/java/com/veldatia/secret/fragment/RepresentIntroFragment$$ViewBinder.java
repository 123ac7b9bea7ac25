/*
 * Wires the apply button to an IntroClickListener built with this binder and the target; it binds
 * no fields, so unbind has nothing to clear.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class RepresentIntroFragment$$ViewBinder<T extends RepresentIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    view.setOnClickListener(new IntroClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
