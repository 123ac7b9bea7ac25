/*
 * Forwards each scroll position change of the NestedScrollView to a single optional listener,
 * passing the view itself with the new and old offsets.
 */
package com.veldatia.secret.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports every scroll change to one listener.
 */
public class NestedScrollViewX extends NestedScrollView {
    private OnScrollChangeListener onScrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChanged(NestedScrollViewX scrollView, int x, int y, int oldX, int oldY);
    }

    public NestedScrollViewX(Context context) {
        super(context);
    }

    public NestedScrollViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnScrollChangeListener listener) {
        // A new listener replaces the old one; null stops the reports.
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass runs first, so the listener sees the view after its own scroll handling.
        super.onScrollChanged(x, y, oldX, oldY);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
