package com.veldatia.secret;

import android.app.Application;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.ContextThemeWrapper;

import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.PhoneUtils;
import com.veldatia.secret.widget.NewBadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start screens' layouts inflate with the app theme and hold the views the code looks up; the
 * shared helpers do what their callers expect.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHelpersTest {

    private LayoutInflater inflater() {
        Application app = RuntimeEnvironment.getApplication();
        return LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
    }

    @Test
    public void startLayoutsHoldTheViewsTheCodeUses() {
        View main = inflater().inflate(R.layout.activity_main, null);
        assertTrue(main.findViewById(R.id.tab_layout) instanceof TabLayout);
        assertTrue(main.findViewById(R.id.fl_content) instanceof FrameLayout);
        View tab = inflater().inflate(R.layout.item_main_tab, null);
        assertTrue(tab.findViewById(R.id.tv_tab_title) instanceof TextView);
        assertEquals(View.GONE, tab.findViewById(R.id.iv_tab_tip).getVisibility());
        View launcher = inflater().inflate(R.layout.activity_launcher, null);
        assertTrue(launcher.findViewById(R.id.iv_launcher) instanceof ImageView);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.rl_logo).getVisibility());
        View browser = inflater().inflate(R.layout.activity_browser, null);
        assertTrue(browser.findViewById(R.id.webview) instanceof WebView);
        assertTrue(browser.findViewById(R.id.progress_bar) instanceof ProgressBar);
        assertTrue(browser.findViewById(R.id.tv_title) instanceof TextView);
        // The loading dialog's spinner uses its own drawable; the platform's default one does not
        // load here.
        inflater().inflate(R.layout.dialog_loading, null);
    }

    @Test
    public void phoneNumbersAndPrices() {
        assertTrue(PhoneUtils.isValidMobile("13800138000"));
        assertFalse(PhoneUtils.isValidMobile("1380013800"));
        assertFalse(PhoneUtils.isValidMobile(""));
        assertEquals("9.90", PhoneUtils.formatPrice(9.9f));
    }

    @Test
    public void aSecondTapRightAwayIsFast() {
        ClickUtils.isFastClick();
        assertTrue(ClickUtils.isFastClick());
        assertTrue(ClickUtils.dipToPx(RuntimeEnvironment.getApplication(), 10f) > 0);
    }

    @Test
    public void badgeSitsOverItsTarget() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(app);
        View target = new View(app);
        parent.addView(target);
        NewBadgeView badge = new NewBadgeView(app);
        badge.setTargetView(target);
        ViewGroup container = (ViewGroup) target.getParent();
        assertTrue(container instanceof FrameLayout);
        assertSame(parent, container.getParent());
        assertSame(container, badge.getParent());
    }
}
