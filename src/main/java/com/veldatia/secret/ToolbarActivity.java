/*
 * Base for screens with a toolbar inside an app bar. A subclass supplies its layout through
 * getLayoutId; onCreate inflates it, finds the app bar, toolbar and centred title view, installs
 * the toolbar as the action bar, and throws if the app bar or toolbar is missing. The up arrow is
 * routed to onBackPressed, and toggleAppBar slides the bar out of view and back, tracking the
 * state in collapsed.
 */
package com.veldatia.secret;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.veldatia.secret.widget.swipeback.SwipeBackActivity;

public abstract class ToolbarActivity extends SwipeBackActivity {

    protected AppBarLayout appBarLayout;
    protected Toolbar      toolbar;
    protected TextView     titleView;

    protected abstract int getLayoutId();

    protected boolean collapsed = false;

    public void setTitleText(String s) {
        titleView.setText(s);
    }

    public void onToolbarClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views below are looked up.
        setContentView(getLayoutId());
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.tv_title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_main));
        if (toolbar != null && appBarLayout != null) {
            toolbar.setOnClickListener(new ToolbarClickListener(this));
            setSupportActionBar(toolbar);
            // The centred tv_title is the screen's title; the bar's own would repeat the app's name.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Subclasses return false from showHomeAsUp to keep the up arrow off.
            if (showHomeAsUp()) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
            // setElevation exists only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appBarLayout.setElevation(3);
            }
        } else {
            throw new IllegalStateException("No toolbar");
        }
    }

    public boolean showHomeAsUp() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // The up arrow goes through onBackPressed, so a subclass that overrides back handling gets
        // the same behaviour from the toolbar.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    protected void setAppBarAlpha(float alpha) {
        appBarLayout.setAlpha(alpha);
    }

    protected void toggleAppBar() {
        // Expanded, the bar moves up by its own height to hide; collapsed, it returns to 0. The
        // flag flips as soon as the animation starts, not when it ends.
        appBarLayout.animate()
                .translationY(collapsed ? 0 : -appBarLayout.getHeight())
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
        collapsed = !collapsed;
    }

}
