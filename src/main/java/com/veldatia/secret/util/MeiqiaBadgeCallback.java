package com.veldatia.secret.util;

import android.view.View;

import com.veldatia.secret.widget.NewBadgeView;

import java.util.List;

/**
 * Shows the size of the returned list as the badge number.
 */
final class MeiqiaBadgeCallback implements com.meiqia.core.callback.OnGetMessageListCallback {
    final NewBadgeView badgeView;

    MeiqiaBadgeCallback(NewBadgeView view) {
        this.badgeView = view;
    }

    @Override
    public void onSuccess(List<com.meiqia.core.bean.MQMessage> list) {
        // A null badge shows nothing, whatever the count.
        int count = list.size();
        if (count > 0 && badgeView != null) {
            badgeView.setText(count + "");
            badgeView.setVisibility(View.VISIBLE);
        } else if (badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
