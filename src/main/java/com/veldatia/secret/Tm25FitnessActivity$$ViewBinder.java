/*
 * Connects Tm25FitnessActivity to its layout: bind looks up five views by id, casts each to its
 * field's type and stores it, and attaches one click listener to rl_go; unbind clears the five
 * fields.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

public class Tm25FitnessActivity$$ViewBinder<T extends Tm25FitnessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
    view = finder.findRequiredView(source, R.id.tv_has_download, "field 'tv_has_download'");
    target.tv_has_download = finder.castView(view, R.id.tv_has_download, "field 'tv_has_download'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction'");
    target.tv_introduction = finder.castView(view, R.id.tv_introduction, "field 'tv_introduction'");
    view = finder.findRequiredView(source, R.id.tv_advantage, "field 'tv_advantage'");
    target.tv_advantage = finder.castView(view, R.id.tv_advantage, "field 'tv_advantage'");
    view = finder.findRequiredView(source, R.id.tv_suggestion, "field 'tv_suggestion'");
    target.tv_suggestion = finder.castView(view, R.id.tv_suggestion, "field 'tv_suggestion'");
    view = finder.findRequiredView(source, R.id.rl_go, "method 'onClick'");
    // rl_go is looked up only for its click handler and is not stored in a field, so unbind has
    // nothing to clear for it.
    view.setOnClickListener(new Tm25ClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.iv_header = null;
    target.tv_has_download = null;
    target.tv_introduction = null;
    target.tv_advantage = null;
    target.tv_suggestion = null;
  }
}
