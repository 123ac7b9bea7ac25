package com.veldatia.secret;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/**
 * Toolbar screen without the swipe-back gesture. The layout must contain toolbar and tv_title; the
 * up arrow closes the screen.
 */
public abstract class NoSwipeToolbarActivity extends BaseActivity {
    protected Toolbar  toolbar;
    protected TextView titleView;

    protected abstract int getLayoutId();

    public void setTitleText(String s) {
        titleView.setText(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.tv_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new NoSwipeToolbarClickListener(this));
    }

    public void onNavigationClick() {
        finish();
    }
}
