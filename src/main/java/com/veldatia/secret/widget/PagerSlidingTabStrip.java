package com.veldatia.secret.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Scrollable strip for page tabs. The story screen only binds it and never attaches a pager, so it
 * stays an empty strip.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; without it the strip cannot be
     * declared in XML.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
