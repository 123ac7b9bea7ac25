/*
 * Passes clicks on views bound by RepresentIntroFragment's binder to the fragment's onClick.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder to RepresentIntroFragment.onClick.
 */
class IntroClickListener extends DebouncingOnClickListener {
    final RepresentIntroFragment$$ViewBinder binder;
    final RepresentIntroFragment fragment;

    IntroClickListener(RepresentIntroFragment$$ViewBinder binder, RepresentIntroFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Butter Knife's debounce flag is shared by all such listeners, so after one click the others
     * are ignored until a runnable posted on the view enables them again.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
