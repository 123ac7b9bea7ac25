package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the fitness entry (fl_fitness) that forwards to HomeFragment.onClick; binder
 * is kept but unused here.
 */
class HomeFitnessClickListener extends DebouncingOnClickListener {
    final HomeFragment fragment;
    final HomeFragment$$ViewBinder binder;

    HomeFitnessClickListener(HomeFragment$$ViewBinder homeFragment$$ViewBinder, HomeFragment homeFragment) {
        this.binder = homeFragment$$ViewBinder;
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        // Butter Knife's debounce is shared, so this click also blocks the tab bar and other bound
        // views until the next frame.
        this.fragment.onClick(view);
    }
}
