package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife click on the cart (fl_cart); it forwards to TM25Fragment.onClick.
 */
class TM25CartClickListener extends DebouncingOnClickListener {
    final TM25Fragment$$ViewBinder binder;
    final TM25Fragment fragment;

    TM25CartClickListener(TM25Fragment$$ViewBinder tM25Fragment$$ViewBinder, TM25Fragment tM25Fragment) {
        this.binder = tM25Fragment$$ViewBinder;
        this.fragment = tM25Fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
