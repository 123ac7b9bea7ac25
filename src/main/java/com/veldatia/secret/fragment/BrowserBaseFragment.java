/*
 * Base for fragments that show a web page. onCreateView inflates the subclass layout, then finds
 * and configures its WebView and ProgressBar, and the lifecycle methods pause, resume and destroy
 * the WebView along with the fragment. Links the page opens go to UrlRouter instead of loading in
 * place, page titles go to the activity, and load progress drives the bar. Page script can report
 * share data through a JavaScript object, which fills the four share fields and calls the
 * onShareDataReady hook.
 */
package com.veldatia.secret.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.veldatia.secret.R;
import com.veldatia.secret.util.UrlRouter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BrowserBaseFragment extends BaseFragment {
    protected WebView webView;
    protected ProgressBar progressBar;

    protected String shareUrl;
    protected String shareTitle;
    protected String shareDescription;
    protected String shareImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout from getLayoutId must contain views with the ids webview and progress_bar,
        // since both are used without null checks.
        View view = inflater.inflate(getLayoutId(), container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        configWebView(webView);

        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.setWebViewClient(new UrlWebViewClient());

        return view;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is torn down before super.onDestroy, so it is gone before the base class
            // hands this fragment to the leak watcher.
            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    protected void configWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " App/" + "boohee");
        webView.getSettings().setDomStorageEnabled(true);

        // Exposes ShareJsInterface to page script under the name jsObj, so a page calls
        // jsObj.setShareData with a JSON string.
        webView.addJavascriptInterface(new ShareJsInterface(), "jsObj");
    }

    public void onShareDataReady() {

    }

    protected abstract int getLayoutId();

    protected class UrlWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                UrlRouter.handleWebViewUrl(getActivity(), view, url);
            }
            // Returning true tells the WebView not to load the URL itself; empty URLs are dropped.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView stop the load on any certificate error.
            handler.cancel();
        }
    }

    protected class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            getActivity().setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public final class ShareJsInterface {
        @JavascriptInterface
        public void setShareData(String jsonStr) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                // optString yields an empty string for a missing key. A malformed string lands in
                // the catch, which leaves the fields unchanged and does not call onShareDataReady.
                // WebView calls this method on its own background thread rather than the UI
                // thread, so an override of onShareDataReady runs there too.
                shareUrl = json.optString("url");
                shareTitle = json.optString("title");
                shareDescription = json.optString("description");
                shareImage = json.optString("image");

                onShareDataReady();
            } catch (JSONException ignore) {
            }
        }
    }
}
