package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife click on the avatar (fl_avatar); it forwards to TM25Fragment.onClick.
 */
class TM25AvatarClickListener extends DebouncingOnClickListener {
    final TM25Fragment$$ViewBinder binder;
    final TM25Fragment fragment;

    TM25AvatarClickListener(TM25Fragment$$ViewBinder tM25Fragment$$ViewBinder, TM25Fragment tM25Fragment) {
        this.binder = tM25Fragment$$ViewBinder;
        this.fragment = tM25Fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
