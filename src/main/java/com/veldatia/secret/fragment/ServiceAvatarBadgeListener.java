package com.veldatia.secret.fragment;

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
        int i = 0;
        // Skips all view work once the fragment's view is gone (the screen was left), since its
        // context and views are no longer usable.
        if (this.fragment.getView() != null) {
            // The badge is built once and reused, so later calls only toggle its visibility.
            if (this.fragment.vipBadge == null) {
                this.fragment.vipBadge = new NewBadgeView(this.fragment.getContext());
                this.fragment.vipBadge.setTargetView(this.fragment.mIvServiceAvatar);
                this.fragment.vipBadge.setBadgeMargin(15, 0, 0, 15);
                this.fragment.vipBadge.setText("");
                this.fragment.vipBadge.setTextColor(this.fragment.getResources().getColor(R.color.color_white));
                this.fragment.vipBadge.setBackground(5, this.fragment.getResources().getColor(R.color.color_buy));
                this.fragment.vipBadge.setHeight(12);
                this.fragment.vipBadge.setWidth(12);
            }
            NewBadgeView newBadgeView = this.fragment.vipBadge;
            // A null or empty list hides the badge (8 is View.GONE); any entry shows it (0 is
            // View.VISIBLE).
            if (list == null || list.size() <= 0) {
                i = 8;
            }
            newBadgeView.setVisibility(i);
        }
    }

    /**
     * Failures are ignored, so the badge keeps whatever visibility it had.
     */
    @Override
    public void onFailure(int i, String str) {
    }
}
