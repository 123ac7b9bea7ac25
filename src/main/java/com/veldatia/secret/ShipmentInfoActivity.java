/*
 * Opens a browser page whose title and URL come in as intent extras. start packs both into the
 * intent, and onCreate sets the title and loads the URL in the inherited webView.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The shipment page of an order, in a WebView under the given title.
 */
public class ShipmentInfoActivity extends BrowserToolbarActivity {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ShipmentInfoActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        // webView is inherited from BrowserToolbarActivity and is used only after super.onCreate
        // has returned.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
