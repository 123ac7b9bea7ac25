/*
 * Sends clicks on the toolbar navigation control to the activity's onNavigationClick.
 */
package com.veldatia.secret;

import android.view.View;

class NoSwipeToolbarClickListener implements View.OnClickListener {
    final NoSwipeToolbarActivity activity;

    NoSwipeToolbarClickListener(NoSwipeToolbarActivity noSwipeToolbarActivity) {
        this.activity = noSwipeToolbarActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onNavigationClick();
    }
}
