/*
 * Runnable that shows a badge reading "1" on the Tm25FitnessActivity's download action view. The
 * badge is created and styled only when the activity's newBadgeView is null, and later runs reuse
 * that instance.
 */
package com.veldatia.secret;

import android.view.Gravity;
import android.view.View;

import com.veldatia.secret.widget.NewBadgeView;

class ShowDownloadBadgeRunnable implements Runnable {
    final Tm25FitnessActivity activity;

    ShowDownloadBadgeRunnable(Tm25FitnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.newBadgeView == null) {
            activity.newBadgeView = new NewBadgeView(this.activity.activity);
            activity.newBadgeView.setTargetView(this.activity.findViewById(R.id.action_download));
            activity.newBadgeView.setBadgeMargin(10, 5, 5, 0);
            activity.newBadgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
            activity.newBadgeView.setTextColor(this.activity.getResources().getColor(R.color.color_white));
            activity.newBadgeView.setText("1");
        }
        // Visibility is set on every run, the first included, so a reused badge is shown again.
        activity.newBadgeView.setVisibility(View.VISIBLE);
    }
}
