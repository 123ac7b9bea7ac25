package com.veldatia.secret.util;

import android.view.View;

import com.veldatia.secret.App;
import com.veldatia.secret.event.UnreadCountEvent;
import com.veldatia.secret.widget.NewBadgeView;

final class CountBadgeCallback implements rx.functions.Action1 {
    final NewBadgeView badgeView;

    CountBadgeCallback(NewBadgeView view) {
        this.badgeView = view;
    }

    @Override
    public void call(Object o) {
        updateCount((UnreadCountEvent) o);
    }

    /**
     * The event itself is ignored; the count always comes from the App instance.
     */
    public void updateCount(UnreadCountEvent e) {
        int count = App.getInstance().getUnreadCount();
        // A null badge shows nothing, whatever the count.
        if (count > 0 && badgeView != null) {
            badgeView.setText(count + "");
            badgeView.setVisibility(View.VISIBLE);
        } else if (badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
    }
}
