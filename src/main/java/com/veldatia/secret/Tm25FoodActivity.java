/*
 * Opens a browser screen on a fixed foods page and records an analytics event on launch. onCreate
 * sets the title, builds the page URL from FOODS_PATH with the API client registered under the
 * name one, appends the common query parameters, and loads it into the inherited web view.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.util.UrlUtils;
import com.umeng.analytics.MobclickAgent;

public class Tm25FoodActivity extends BrowserToolbarActivity {

    public static final String FOODS_PATH = "/secret/v1/events/foods.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    public static void start(Context context, boolean create_task) {
        Intent intent = new Intent(context, Tm25FoodActivity.class);
        if (create_task) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "secret_super_food");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_tm25_food));
        String url = ApiClient.getInstance("one").buildUrl(FOODS_PATH);
        webView.loadUrl(UrlUtils.appendCommonParams(url));
    }
}
