package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veldatia.secret.net.api.ApiUrlBuilder;
import com.veldatia.secret.util.UrlUtils;

/**
 * A goods page of the shop (e.g. the recommended buys), in a WebView; its goods links open
 * GoodsDetailActivity through the app's router.
 */
public class GoodsActivity extends BrowserToolbarActivity {
    public static final String EXTRA_PATH = "extra_path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_goods));
        // The intent's path is built into a full URL, then the common parameters are appended; a
        // missing extra passes null to buildUrl.
        webView.loadUrl(UrlUtils.appendCommonParams(ApiUrlBuilder.buildUrl(getIntent().getStringExtra(EXTRA_PATH))));
    }
}
