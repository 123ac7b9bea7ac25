/*
 * Creates a badge text view with a rounded red background and places it in a FrameLayout over a
 * target view, either the target's own FrameLayout parent or a new frame put in the target's
 * place. Gravity and margins then move it within that frame.
 */
package com.veldatia.secret.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge drawn over the corner of another view.
 */
public class NewBadgeView extends TextView {

    public NewBadgeView(Context context) {
        super(context);
        // These FrameLayout params are what setBadgeGravity and setBadgeMargin cast and change;
        // top-right gravity puts the badge in that corner by default.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(dip(4), 0, dip(4), 0);
        setBackground(9, Color.RED);
    }

    /**
     * A rounded background; the radius is in dp.
     */
    public void setBackground(int radiusDip, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is converted from dp to pixels, e.g. 9 dp at density 2 gives 18 pixels.
        drawable.setCornerRadius(dip(radiusDip));
        drawable.setColor(color);
        setBackgroundDrawable(drawable);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Margins in dp from the target's edges.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip(left), dip(top), dip(right), dip(bottom));
        setLayoutParams(params);
    }

    /**
     * Puts the badge over the target: the target is wrapped in a FrameLayout that takes its place in
     * the parent, unless its parent is already a FrameLayout.
     */
    public void setTargetView(View target) {
        // Detaching first lets a second call move the badge to a new target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            // Without a target inside a ViewGroup the badge is left unattached.
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else {
            // The container takes the target's index and layout params, so the parent lays it out
            // where the target was; a target at index 2 of a LinearLayout leaves the container at
            // index 2.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
            parent.addView(container, index, params);
        }
    }

    private int dip(float value) {
        // The cast truncates, e.g. 4 dp at density 2.75 gives 11 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
