package com.veldatia.secret.widget.swipeback;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldatia.secret.model.HomeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/**
 * The home tab list drops down under the app bar, lists every tab, and reports the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabPopupTest {

    @Test
    public void aTappedTabIsReportedAndTheListCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppBarLayout appBar = new AppBarLayout(activity);
        activity.setContentView(appBar);
        final List<HomeTab> tabs = new ArrayList<>();
        tabs.add(new HomeTab("全部", "all", false));
        tabs.add(new HomeTab("健身", "fitness", true));
        final Object[] picked = new Object[3];

        HomeTabPopup popup = HomeTabPopup.newInstance();
        popup.show(activity, 0, tabs, appBar);
        popup.setOnTabSelectedListener(new HomeTabPopup.TabSelectListener() {
            @Override
            public void onTabSelected(int index, HomeTab tab, List<HomeTab> list) {
                picked[0] = index;
                picked[1] = tab;
                picked[2] = list;
            }
        });

        PopupWindow window = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        ViewGroup list = (ViewGroup) window.getContentView();
        assertEquals(2, list.getChildCount());
        assertEquals("健身", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();

        assertEquals(1, picked[0]);
        assertSame(tabs.get(1), picked[1]);
        assertSame(tabs, picked[2]);
        assertFalse(window.isShowing());
    }
}
