package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * In-app browser for a web link; its own links go through UrlRouter, and the toolbar shows the
 * page title.
 */
public class BrowserActivity extends BrowserToolbarActivity {
    public static final String EXTRA_URL = "extra_url";

    /**
     * Set newTask to true when context is not an Activity, so that FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void start(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set up webView. If the extra is missing, getStringExtra
        // returns null and that null is what gets loaded.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onPageTitle(String title) {
        setTitleText(title);
    }
}
