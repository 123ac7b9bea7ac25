/*
 * Looks up the three views of a recommendation row, the image and the title and subtitle texts,
 * and stores them in a RecommendAdapterImpl.MyOwnHolder. bind throws through findRequiredView when
 * an id is absent, and unbind sets all three fields to null.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class RecommendAdapterImpl$MyOwnHolder$$ViewBinder<T extends RecommendAdapterImpl.MyOwnHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_index, "field 'iv_index'");
    target.iv_index = finder.castView(view, R.id.iv_index, "field 'iv_index'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.txt_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_sub_title, "field 'txt_sub_title'");
    target.txt_sub_title = finder.castView(view, R.id.txt_sub_title, "field 'txt_sub_title'");
  }

  @Override public void unbind(T target) {
    target.iv_index = null;
    target.txt_title = null;
    target.txt_sub_title = null;
  }
}
