package com.veldatia.secret.widget.swipeback;

import android.view.MotionEvent;

import com.veldatia.secret.BaseActivity;

/**
 * Screen that closes like Back when a swipe starts at the left edge and travels over a third of the
 * width to the right.
 */
public class SwipeBackActivity extends BaseActivity {
    private float downX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int width = getWindow().getDecorView().getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press in the leftmost twentieth counts, e.g. under 54px of 1080; any
                // other press clears it.
                downX = ev.getX() < width / 20f ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // Needs more than a third, 360px of 1080; the consumed up never reaches the views.
                if (downX >= 0 && ev.getX() - downX > width / 3f) {
                    downX = -1;
                    onBackPressed();
                    return true;
                }
                downX = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
