package com.veldatia.secret.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes touches while isLoading is true.
 */
class FitnessTouchListener implements View.OnTouchListener {
    final FitnessFragment fragment;

    FitnessTouchListener(FitnessFragment fitnessFragment) {
        this.fragment = fitnessFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.fragment.isLoading;
    }
}
