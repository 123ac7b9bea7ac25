/*
 * Butter Knife's view binder attaches this debounced click listener for AddWeightFragment. Each
 * click that the debounce lets through is passed to the fragment's onClick with the clicked view.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWeightClickListener2 extends DebouncingOnClickListener {
    final AddWeightFragment$$ViewBinder binder;
    final AddWeightFragment fragment;

    AddWeightClickListener2(AddWeightFragment$$ViewBinder addWeightFragment$$ViewBinder, AddWeightFragment addWeightFragment) {
        this.binder = addWeightFragment$$ViewBinder;
        this.fragment = addWeightFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
