package com.veldatia.secret.util;

import android.view.View;

import com.veldatia.secret.widget.NewBadgeView;

import java.util.List;

/**
 * Shows the size of the returned list as the badge number.
 */
final class MeiqiaBadgeCallback implements com.meiqia.core.d.h {
    final NewBadgeView badgeView;

    MeiqiaBadgeCallback(NewBadgeView view) {
        this.badgeView = view;
    }

    @Override
    public void a(List<com.meiqia.core.c.e> list) {
        // The list is read before badgeView is null-checked, and a null badge with a count above
        // zero throws.
        int count = list.size();
        if (count > 0) {
            badgeView.setText(count + "");
            badgeView.setVisibility(View.VISIBLE);
        } else if (badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(int i, String s) {
    }
}
