/*
 * Wires AddWeightFragment's two wheel fields to their views and sends both confirm and cancel
 * clicks to its onClick, which tells them apart by view id; unbind releases only the wheel fields.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatia.secret.R;

public class AddWeightFragment$$ViewBinder<T extends AddWeightFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so the fragment's layout must contain
    // both wheels and both buttons.
    view = finder.findRequiredView(source, R.id.wheel_weight_integer, "field 'wheel_weight_integer'");
    target.wheel_weight_integer = finder.castView(view, R.id.wheel_weight_integer, "field 'wheel_weight_integer'");
    view = finder.findRequiredView(source, R.id.wheel_weight_decimal, "field 'wheel_weight_decimal'");
    target.wheel_weight_decimal = finder.castView(view, R.id.wheel_weight_decimal, "field 'wheel_weight_decimal'");
    view = finder.findRequiredView(source, R.id.iv_confirm, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on confirm does not save twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.wheel_weight_integer = null;
    target.wheel_weight_decimal = null;
  }
}
