package com.veldatia.secret.util;

import android.view.View;

import rx.Subscription;

/**
 * Ends a badge's subscription when the badge leaves its window, as it does when its screen is
 * destroyed.
 */
final class BadgeDetachListener implements View.OnAttachStateChangeListener {
    final Subscription subscription;

    BadgeDetachListener(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        subscription.unsubscribe();
        // Removing itself means a later reattach and detach does not call unsubscribe a second
        // time.
        v.removeOnAttachStateChangeListener(this);
    }
}
