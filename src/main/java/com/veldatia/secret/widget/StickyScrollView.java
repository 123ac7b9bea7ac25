/*
 * Finds every descendant tagged STICKY_TAG after each layout, and on each layout or scroll picks
 * the last of them whose top has reached the scroll position. dispatchDraw then draws that view
 * again at the top of the visible area, over the normal content. A StickyRedrawRunnable is posted
 * and the view invalidated only when the pick changes.
 */
package com.veldatia.secret.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that keeps a copy of the last child tagged "sticky" drawn at the top once the child
 * has scrolled past it.
 */
public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";

    View stickyView;
    /**
     * Extra vertical shift added when the sticky view is drawn.
     */
    int stickyOffset;
    private final List<View> stickyViews = new ArrayList<>();
    private final Runnable redrawRunnable = new StickyRedrawRunnable(this);

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rescanning on each layout picks up sticky views added or removed since the last pass.
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateStickyView();
    }

    private void findStickyViews(View view) {
        // Depth-first with parents before children, so the list follows the order of the view
        // tree.
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyView();
    }

    private void updateStickyView() {
        View passed = null;
        for (View view : stickyViews) {
            // Example: sticky views with tops 100 and 400 and scrollY 250 pick the one at 100; at
            // scrollY 50 none is picked and nothing extra is drawn.
            if (getTopOf(view) <= getScrollY()) {
                passed = view;
            }
        }
        if (passed != stickyView) {
            stickyView = passed;
            removeCallbacks(redrawRunnable);
            if (stickyView != null) {
                post(redrawRunnable);
            }
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyView != null) {
            canvas.save();
            // Translating by getScrollY keeps the view pinned to the visible top while the content
            // scrolls under it.
            canvas.translate(getLeftOf(stickyView), getScrollY() + stickyOffset);
            canvas.clipRect(0, 0, stickyView.getWidth(), stickyView.getHeight());
            stickyView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending redraw is dropped so it does not run after the view leaves the window.
        removeCallbacks(redrawRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Position of the view inside the scrolled content.
     */
    int getTopOf(View view) {
        int top = view.getTop();
        // Adds each ancestor's top up to the direct child of this view, giving a position in
        // content coordinates comparable to getScrollY.
        while (view.getParent() != this && view.getParent() instanceof View) {
            view = (View) view.getParent();
            top += view.getTop();
        }
        return top;
    }

    int getLeftOf(View view) {
        int left = view.getLeft();
        while (view.getParent() != this && view.getParent() instanceof View) {
            view = (View) view.getParent();
            left += view.getLeft();
        }
        return left;
    }

    int getRightOf(View view) {
        return getLeftOf(view) + view.getWidth();
    }
}
