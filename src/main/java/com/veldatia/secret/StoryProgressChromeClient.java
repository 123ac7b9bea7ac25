/*
 * WebChromeClient that copies each page-load progress value, from 0 to 100, into the
 * StoryDetailActivity's progress bar as the web view reports it.
 */
package com.veldatia.secret;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class StoryProgressChromeClient extends WebChromeClient {
    final StoryDetailActivity activity;

    StoryProgressChromeClient(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        this.activity.progressBar.setProgress(newProgress);
    }
}
