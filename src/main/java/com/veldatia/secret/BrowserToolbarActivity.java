package com.veldatia.secret;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.veldatia.secret.util.UrlRouter;

/**
 * Toolbar screen around a WebView (ids webview and progress_bar). Links go through UrlRouter:
 * secret:// links open screens, "toggle_navigation_bar" slides the app bar, web links load here.
 * The up arrow steps back through the page history before it closes the screen.
 */
public abstract class BrowserToolbarActivity extends ToolbarActivity {
    protected WebView     webView;
    protected ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain webview and progress_bar. They are looked up only after
        // super.onCreate has set the layout.
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The same " App/boohee" agent suffix as the web fragments, so pages can detect the app.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " App/" + "boohee");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True is returned for every URL, so the WebView never navigates by itself and
                // UrlRouter decides what happens. An empty URL is consumed and dropped.
                if (!TextUtils.isEmpty(url) && UrlRouter.TYPE_TOGGLE_NAVIGATION_BAR.equalsIgnoreCase(
                        UrlRouter.handleWebViewUrl(context, view, url))) {
                    toggleAppBar();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides only at exactly 100 and shows again for any lower value, such as
                // when the next page starts.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                onPageTitle(title);
            }
        });
        toolbar.setNavigationOnClickListener(new BrowserToolbarClickListener(this));
    }

    /**
     * Screens with a fixed title ignore the page title.
     */
    protected void onPageTitle(String title) {
    }

    public void onNavigationClick() {
        // The up arrow goes back one page while there is history, and closes the screen only when
        // there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are passed on to the WebView, so page activity stops while the screen
        // is hidden.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
