package com.veldatia.secret.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Click guards against repeated taps, and screen metrics.
 */
public class ClickUtils {
    private static long lastClickTime;

    /**
     * True when the previous tap was less than 500 ms ago.
     */
    public static boolean isFastClick() {
        return isWithin(500);
    }

    /**
     * True when the previous tap was less than 800 ms ago.
     */
    public static boolean isFastDoubleClick() {
        return isWithin(800);
    }

    /**
     * Both guards share lastClickTime, and every call records the tap, even one reported as fast.
     * So taps 400 ms apart stay fast for as long as they continue. Synchronized so the read and
     * the write happen together.
     */
    private static synchronized boolean isWithin(long interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }

    public static int dipToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
