package com.veldatia.secret.util;

import android.view.View;

import com.veldatia.secret.App;
import com.veldatia.secret.event.UnreadCountEvent;
import com.veldatia.secret.widget.NewBadgeView;

final class VisibilityBadgeCallback implements rx.functions.Action1 {
    final NewBadgeView badgeView;

    VisibilityBadgeCallback(NewBadgeView view) {
        this.badgeView = view;
    }

    @Override
    public void call(Object o) {
        updateVisibility((UnreadCountEvent) o);
    }

    /**
     * Shows or hides the badge without any number, using the App's unread count.
     */
    public void updateVisibility(UnreadCountEvent e) {
        int count = App.getInstance().getUnreadCount();
        // A null badge shows nothing, whatever the count.
        if (count > 0 && badgeView != null) {
            badgeView.setVisibility(View.VISIBLE);
        } else if (badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
    }
}
