/*
 * Shows the about page inside a browser-style toolbar screen. start() opens it and logs an
 * analytics event. onCreate builds the page address from a fixed path through the "one" ApiClient,
 * appends the common query parameters and loads it into the inherited webView. It then attaches
 * the version click listener to the toolbar.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.util.BuildTypeUtils;
import com.veldatia.secret.util.UrlUtils;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BrowserToolbarActivity {
    public static final String ABOUT_URL_PATH = "/secret/v1/events/about.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "settting_about_us");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_about));

        // The fixed path is resolved against the "one" client's base before the common parameters
        // are appended, so the parameters land on the full URL.
        String url = UrlUtils.appendCommonParams(ApiClient
                .getInstance("one")
                .buildUrl(ABOUT_URL_PATH));

        webView.loadUrl(url);

        BuildTypeUtils.setVersionClickListener(toolbar);
    }
}
