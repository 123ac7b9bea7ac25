/*
 * Binds the four text inputs of ApplyInfoFragment by id and sends clicks on btn_commit to its
 * onClick through a debouncing listener. unbind nulls only the four inputs. The commit button is
 * never stored, so its listener simply stays on the view.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class ApplyInfoFragment$$ViewBinder<T extends ApplyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so fragment_apply_info must hold all five ids, or binding
    // fails with the quoted name.
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.et_real_name, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'mEtIdcard'");
    target.mEtIdcard = finder.castView(view, R.id.et_idcard, "field 'mEtIdcard'");
    view = finder.findRequiredView(source, R.id.et_cellphone, "field 'mEtCellphone'");
    target.mEtCellphone = finder.castView(view, R.id.et_cellphone, "field 'mEtCellphone'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'mEtBank'");
    target.mEtBank = finder.castView(view, R.id.et_bank, "field 'mEtBank'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mEtRealName = null;
    target.mEtIdcard = null;
    target.mEtCellphone = null;
    target.mEtBank = null;
  }
}
