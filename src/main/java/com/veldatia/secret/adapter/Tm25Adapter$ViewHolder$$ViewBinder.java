/*
 * Looks up five required views by id in a Tm25Adapter row and stores each one in the matching
 * Tm25Adapter.ViewHolder field, cast to that field's type. unbind sets the same five fields back
 * to null. bind must run before the holder's fields are read.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class Tm25Adapter$ViewHolder$$ViewBinder<T extends Tm25Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is the field name the finder reports if this id is missing from the row or
    // its view does not fit the field's type.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.iv_tm25_bannar, "field 'mIvTm25Bannar'");
    target.mIvTm25Bannar = finder.castView(view, R.id.iv_tm25_bannar, "field 'mIvTm25Bannar'");
    view = finder.findRequiredView(source, R.id.iv_tm25, "field 'mIvTm25'");
    target.mIvTm25 = finder.castView(view, R.id.iv_tm25, "field 'mIvTm25'");
    view = finder.findRequiredView(source, R.id.tv_tm_title, "field 'mTvTmTitle'");
    target.mTvTmTitle = finder.castView(view, R.id.tv_tm_title, "field 'mTvTmTitle'");
    view = finder.findRequiredView(source, R.id.tv_tm_des, "field 'mTvTmDes'");
    target.mTvTmDes = finder.castView(view, R.id.tv_tm_des, "field 'mTvTmDes'");
  }

  @Override public void unbind(T target) {
    target.mLlContent = null;
    target.mIvTm25Bannar = null;
    target.mIvTm25 = null;
    target.mTvTmTitle = null;
    target.mTvTmDes = null;
  }
}
