package com.veldatia.secret.fragment;

import android.view.View;

import com.veldatia.secret.R;
import com.veldatia.secret.widget.NewBadgeView;

import java.util.List;

/**
 * Callback for the unread-message query that shows or hides a dot badge on the service avatar in
 * TM25Fragment.
 */
class ServiceAvatarBadgeListener implements com.meiqia.core.callback.OnGetMessageListCallback {
    final TM25Fragment fragment;

    ServiceAvatarBadgeListener(TM25Fragment tM25Fragment) {
        this.fragment = tM25Fragment;
    }

    @Override
    public void onSuccess(List<com.meiqia.core.bean.MQMessage> list) {
        int visibility = View.VISIBLE;
        // Skips all view work once the fragment's view is gone (the screen was left), since its
        // context and views are no longer usable.
        if (this.fragment.getView() != null) {
            // The badge is built once and reused, so later calls only toggle its visibility.
            if (this.fragment.serviceAvatarBadge == null) {
                this.fragment.serviceAvatarBadge = new NewBadgeView(this.fragment.getContext());
                this.fragment.serviceAvatarBadge.setTargetView(this.fragment.mIvServiceAvatar);
                this.fragment.serviceAvatarBadge.setBadgeMargin(15, 0, 0, 15);
                this.fragment.serviceAvatarBadge.setText("");
                this.fragment.serviceAvatarBadge.setTextColor(this.fragment.getResources().getColor(R.color.color_white));
                this.fragment.serviceAvatarBadge.setBackground(5, this.fragment.getResources().getColor(R.color.color_buy));
                this.fragment.serviceAvatarBadge.setHeight(12);
                this.fragment.serviceAvatarBadge.setWidth(12);
            }
            // A null or empty list hides the badge; any entry shows it.
            if (list == null || list.size() <= 0) {
                visibility = View.GONE;
            }
            this.fragment.serviceAvatarBadge.setVisibility(visibility);
        }
    }

    /**
     * Failures are ignored, so the badge keeps whatever visibility it had.
     */
    @Override
    public void onFailure(int code, String message) {
    }
}
