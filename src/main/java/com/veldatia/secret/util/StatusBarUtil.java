package com.veldatia.secret.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class StatusBarUtil {

    /**
     * Below KitKat the window cannot draw under the status bar, so this method does nothing there.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // The translucent flag lets content draw under the status bar, and the colored view
            // added below then fills that space.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusBarView(activity, color);

            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

            // The strip is added to the decor view itself, not to the layout, so it covers the
            // status bar area without moving the layout.
            decorView.addView(statusBarView);

            // The first child of the content frame is the activity's own root view; it must be a
            // ViewGroup or this cast throws.
            ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Fitting system windows pads the root by the status bar height, so content starts
            // below the colored strip.
            contentView.setFitsSystemWindows(true);
            contentView.setClipToPadding(true);
        }
    }

    /**
     * Same as setStatusBarColor but adds no colored strip, so the window background shows through
     * under the status bar.
     */
    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            contentView.setFitsSystemWindows(true);
            contentView.setClipToPadding(true);
        }
    }

    /**
     * Assumes child 0 of the drawer is a ViewGroup holding the content and child 1 is the menu;
     * both casts throw otherwise.
     */
    public static void setDrawerStatusBarColor(Activity activity, DrawerLayout drawerLayout, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusBarView(activity, color);
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            // Inserted at index 0 so the strip sits above the existing content.
            contentLayout.addView(statusBarView, 0);
            // A LinearLayout already stacks the strip above its other children; other layouts
            // overlap them, so the next child is pushed down by the status bar height instead.
            if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
                contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
            }

            ViewGroup menuLayout = (ViewGroup) drawerLayout.getChildAt(1);
            // System-window fitting is turned off on all three views because the strip and the
            // padding above already make room for the status bar.
            drawerLayout.setFitsSystemWindows(false);
            contentLayout.setFitsSystemWindows(false);
            contentLayout.setClipToPadding(true);
            menuLayout.setFitsSystemWindows(false);
        }
    }

    /**
     * Only the content fits system windows here, so the menu still draws under the translucent
     * status bar.
     */
    public static void setDrawerTranslucent(Activity activity, DrawerLayout drawerLayout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            contentLayout.setFitsSystemWindows(true);
            contentLayout.setClipToPadding(true);
            ViewGroup menuLayout = (ViewGroup) drawerLayout.getChildAt(1);

            menuLayout.setFitsSystemWindows(false);
            drawerLayout.setFitsSystemWindows(false);
        }
    }

    /**
     * The height equals the status bar height; the LinearLayout params matter only when the parent
     * is a LinearLayout.
     */
    private static View createStatusBarView(Activity activity, int color) {
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; if it is not found the id is 0 and
        // getDimensionPixelSize throws.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
