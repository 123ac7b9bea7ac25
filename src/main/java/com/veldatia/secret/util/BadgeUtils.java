package com.veldatia.secret.util;

import android.app.Activity;
import android.text.TextUtils;

import com.veldatia.secret.event.UnreadCountEvent;
import com.veldatia.secret.widget.NewBadgeView;
import com.meiqia.core.MQManager;

import rx.Subscription;

public class BadgeUtils {

    /**
     * Does nothing if the activity is gone or finishing, or if no user key is stored.
     */
    public static void showMeiqiaUnreadBadge(final Activity activity, final NewBadgeView badgeView) {
        if (activity == null || activity.isFinishing() || badgeView == null) {
            return;
        }
        String clientId = AppPrefs.getUserKey();
        if (!TextUtils.isEmpty(clientId)) {
            MQManager.getInstance(activity).getUnreadMessages(clientId, new MeiqiaBadgeCallback(badgeView));
        }
    }

    /**
     * The lifecycle argument is not used here; the subscription ends when the badge leaves its
     * window, as it does when its screen is destroyed.
     */
    public static void bindCountBadge(Subscription lifecycle, NewBadgeView badgeView) {
        Subscription subscription = RxBus.toObservable(UnreadCountEvent.class)
                .subscribe(new CountBadgeCallback(badgeView));
        if (badgeView != null) {
            badgeView.addOnAttachStateChangeListener(new BadgeDetachListener(subscription));
        }
    }

    public static void bindVisibilityBadge(Subscription lifecycle, NewBadgeView badgeView) {
        Subscription subscription = RxBus.toObservable(UnreadCountEvent.class)
                .subscribe(new VisibilityBadgeCallback(badgeView));
        if (badgeView != null) {
            badgeView.addOnAttachStateChangeListener(new BadgeDetachListener(subscription));
        }
    }
}
