/*
 * Binds MeFragment's account page. Eight views go into fields, and seven views get click
 * listeners. Four of the listener views are also fields; edit profile, orders and cart are
 * clickable only. The seven listener views match the ids in MeFragment's @OnClick list. unbind
 * clears all eight fields but leaves the listeners on the views.
 */
package com.veldatia.secret.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A description naming both field and method marks a view that is both stored and clickable;
    // the lookup fails with this text when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg' and method 'onClick'");
    target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    view.setOnClickListener(new MeMessageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_dredge, "field 'mTvDredge' and method 'onClick'");
    target.mTvDredge = finder.castView(view, R.id.tv_dredge, "field 'mTvDredge'");
    view.setOnClickListener(new MeVipInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view.setOnClickListener(new MeAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_service_avatar, "field 'iv_service_avatar'");
    target.iv_service_avatar = finder.castView(view, R.id.iv_service_avatar, "field 'iv_service_avatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername' and method 'onClick'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view.setOnClickListener(new MeUsernameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip'");
    target.mIvVip = finder.castView(view, R.id.iv_vip, "field 'mIvVip'");
    // Listener-only views are looked up but stored nowhere, so MeFragment has no field for them.
    view = finder.findRequiredView(source, R.id.tv_edit_profile, "method 'onClick'");
    view.setOnClickListener(new MeEditProfileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    view.setOnClickListener(new MeOrdersClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_cart, "method 'onClick'");
    view.setOnClickListener(new MeCartClickListener(this, target));
  }

  /**
   * Run from ButterKnife.unbind in onDestroyView; the fields stay null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.mTvMsg = null;
    target.mTvDredge = null;
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.iv_service_avatar = null;
    target.mTvUsername = null;
    target.mIvVip = null;
  }
}
