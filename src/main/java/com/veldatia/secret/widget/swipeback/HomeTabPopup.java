/*
 * Builds a new PopupWindow on each show, with one centred text row per tab and the current tab in
 * a highlight colour, and drops it below the app bar. A tap on a row dismisses the popup and then
 * passes the row's index, its tab and the whole list to the listener, if one is set.
 */
package com.veldatia.secret.widget.swipeback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldatia.secret.model.HomeTab;

import java.util.List;

/**
 * Drop-down list of the home tabs under the app bar; a tap reports the tab and closes the list.
 */
public class HomeTabPopup {
    /**
     * Holds the latest popup built by show, which the row clicks dismiss.
     */
    private PopupWindow popupWindow;
    private TabSelectListener onTabSelectedListener;

    public interface TabSelectListener {
        void onTabSelected(int index, HomeTab tab, List<HomeTab> tabs);
    }

    public static HomeTabPopup newInstance() {
        return new HomeTabPopup();
    }

    public void setOnTabSelectedListener(TabSelectListener listener) {
        this.onTabSelectedListener = listener;
    }

    public void show(FragmentActivity activity, int currentIndex, final List<HomeTab> tabs, AppBarLayout anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            // A final copy so each click listener keeps its own row index.
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(tabs.get(i).name);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            // An index outside the list highlights no row.
            item.setTextColor(i == currentIndex ? Color.parseColor("#FF4A6F") : Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (onTabSelectedListener != null) {
                        onTabSelectedListener.onTabSelected(index, tabs.get(index), tabs);
                    }
                }
            });
            content.addView(item);
        }
        // The fourth argument makes the popup focusable, so it takes key and touch input while
        // open.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background together with outside-touchable lets a touch outside the list dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
