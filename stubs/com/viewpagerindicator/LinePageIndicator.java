// Stands in for ViewPagerIndicator's com.viewpagerindicator.LinePageIndicator (one line per page, current one highlighted).
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class LinePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    /**
     * Accepts a pager with no adapter, where the library throws IllegalStateException; rebinding
     * also leaves earlier listeners attached, which the library detaches.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    /** Moves the bound pager to this page. */
    public void setCurrentItem(int item) {
        // Called before setViewPager, this throws NullPointerException, not the library's
        // IllegalStateException.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float lineWidth = 24, gap = 8, x = (getWidth() - count * (lineWidth + gap) + gap) / 2, y = getHeight() / 2f;
        for (int i = 0; i < count; i++, x += lineWidth + gap) {
            paint.setColor(i == currentPage ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawLine(x, y, x + lineWidth, y, paint);
        }
    }
}
