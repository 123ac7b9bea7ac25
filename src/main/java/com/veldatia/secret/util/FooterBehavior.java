/*
 * Slides a CoordinatorLayout child down off-screen after enough vertical scrolling in one
 * direction, and back into place when the scrolling reverses. onNestedPreScroll adds each dy to
 * scrollOffset and calls hide or show. Those start 200 ms translation animations and set hiding or
 * showing, so the same animation is not restarted while its flag is set. Nothing in this class
 * changes the child's visibility or clears either flag.
 */
package com.veldatia.secret.util;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FooterBehavior extends CoordinatorLayout.Behavior<View> {
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    private int    scrollOffset;
    boolean showing;
    boolean hiding;

    public FooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View
            directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                  int dx, int dy, int[] consumed) {
        // When the direction changes, the sum restarts and any running animation is cancelled; for
        // example, an offset of 40 followed by a dy of -6 gives -6, not 34.
        if (dy > 0 && scrollOffset < 0 || dy < 0 && scrollOffset > 0) {
            child.animate().cancel();
            scrollOffset = 0;
        }
        scrollOffset += dy;
        // With a 120 px footer, hiding starts once the sum passes 120.
        if (scrollOffset > child.getHeight() && child.getVisibility() == View.VISIBLE && !hiding) {
            hide(child);
        } else if (scrollOffset < 0 && child.getVisibility() == View.GONE && !showing) {
            show(child);
        }
    }

    final void hide(View child) {
        hiding = true;
        ViewPropertyAnimator animator = child.animate().translationY(child.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new FooterHideListener(this, child));
        animator.start();
    }

    final void show(View child) {
        showing = true;
        ViewPropertyAnimator animator = child.animate().translationY(0)
                .setInterpolator(interpolator).setDuration(200);
        animator.setListener(new FooterShowListener(this, child));
        animator.start();
    }
}
