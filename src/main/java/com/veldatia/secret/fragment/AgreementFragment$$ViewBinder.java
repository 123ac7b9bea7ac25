/*
 * Finds the tv_no_door and tv_agree views in the fragment's view by id and sends their clicks to
 * AgreementFragment.onClick. Neither view is stored in the fragment.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

/**
 * Wires both ids to onClick through a debouncing listener, on top of the ClickUtils check that
 * onClick does itself.
 */
public class AgreementFragment$$ViewBinder<T extends AgreementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_door, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Left empty because bind stores nothing in the fragment; the listeners stay on the views and go
   * away with them.
   */
  @Override public void unbind(T target) {
  }
}
