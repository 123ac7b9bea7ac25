/*
 * Looks up the four views of a broadcast row and stores them in a
 * NotificationAdapterImpl.MyOwnHolder, then clears them again. bind finds each id under the source
 * with findRequiredView, which throws when the id is absent, and casts each view to its field's
 * type, such as the LinearLayout ll_content; unbind sets all four fields to null.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class NotificationAdapterImpl$MyOwnHolder$$ViewBinder<T extends NotificationAdapterImpl.MyOwnHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.isRead, "field 'mIsRead'");
    target.mIsRead = finder.castView(view, R.id.isRead, "field 'mIsRead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_body, "field 'mTvBody'");
    target.mTvBody = finder.castView(view, R.id.tv_body, "field 'mTvBody'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
  }

  @Override public void unbind(T target) {
    target.mIsRead = null;
    target.mTvTitle = null;
    target.mTvBody = null;
    target.ll_content = null;
  }
}
