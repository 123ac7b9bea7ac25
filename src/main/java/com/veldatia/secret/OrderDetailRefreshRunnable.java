/*
 * Wraps the order detail activity's updateFeedbackBadge call in a Runnable so the refresh can be
 * posted or run later.
 */
package com.veldatia.secret;

class OrderDetailRefreshRunnable implements Runnable {
    final OrderDetailActivity activity;

    OrderDetailRefreshRunnable(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void run() {
        this.activity.updateFeedbackBadge();
    }
}
