/*
 * Plain View.OnClickListener with no debouncing, so every tap on the view it is set on reaches the
 * ToolbarActivity, repeated taps included.
 */
package com.veldatia.secret;

import android.view.View;

/**
 * Toolbar click that calls onToolbarClick.
 */
class ToolbarClickListener implements View.OnClickListener {
    final ToolbarActivity activity;

    ToolbarClickListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onToolbarClick();
    }
}
