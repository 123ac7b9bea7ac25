/*
 * Binds the recommend layout's views into RecommendFragment's fields and wires its retry button.
 * bind looks up each view by id as required, casts it to the field's type and stores it on the
 * target; the retry button gets a RecommendClickListener built with this binder and the target.
 * unbind nulls the same four fields after the fragment's view is torn down, but leaves the
 * button's listener in place.
 */
package com.veldatia.secret.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

import me.loody.multirecyclerview.MultiRecyclerView;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // With ButterKnife, a view that is required but missing from the layout raises an error naming
    // the quoted field, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.multirecyclerview, "field 'mMultirecyclerview'");
    target.mMultirecyclerview = finder.castView(view, R.id.multirecyclerview, "field 'mMultirecyclerview'");
    view = finder.findRequiredView(source, R.id.fl_connect_failed, "field 'mFlConnectFailed'");
    target.mFlConnectFailed = finder.castView(view, R.id.fl_connect_failed, "field 'mFlConnectFailed'");
    // The button is looked up only to attach the click listener and is not stored in any field.
    view = finder.findRequiredView(source, R.id.btn_connect_failed, "method 'onClick'");
    view.setOnClickListener(new RecommendClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mIvAction = null;
    target.mTvTitle = null;
    target.mMultirecyclerview = null;
    target.mFlConnectFailed = null;
  }
}
