/*
 * Loads a story URL, with common parameters appended, into a JavaScript-enabled WebView. When the
 * intent carries a positive id, it also shows a bottom bar for liking, favouriting and commenting.
 * Every link the page tries to open is handed to UrlRouter instead of loading in place. The counts
 * field is the shared state: onResume requests counts for the id each time the page returns, and
 * onClick ignores taps while counts is null, then reads liked and faved to choose between like and
 * unlike or fav and unfav.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.VideoCounts;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.UrlRouter;
import com.veldatia.secret.util.UrlUtils;
import com.veldatia.secret.widget.swipeback.SwipeBackActivity;

/**
 * A story article in a web view. With the story's home id (above 0) it also shows and changes the
 * like, favourite and comment counts.
 */
public class StoryDetailActivity extends SwipeBackActivity {
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_ID = "extra_id";
    /**
     * Starts null; while it stays null, every tap in onClick is ignored.
     */
    VideoCounts counts;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.iv_like)
    ImageView mIvLike;
    @Bind(R.id.tv_like)
    TextView mTvLike;
    @Bind(R.id.iv_fav)
    ImageView mIvFav;
    @Bind(R.id.tv_fav_count)
    TextView mTvFavCount;
    @Bind(R.id.tv_comment_count)
    TextView mTvComment;
    /**
     * The story id from the intent, 0 when the extra is missing; only values above 0 show the
     * bottom bar and trigger the counts request.
     */
    private int id;

    /**
     * newTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
     * context that is not an Activity.
     */
    public static void start(Context context, String url, int id, boolean newTask) {
        Intent intent = new Intent(context, StoryDetailActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ID, id);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_detail);
        ButterKnife.bind(this);
        this.id = getIntent().getIntExtra(EXTRA_ID, 0);
        // With an id of 0 or less the bar is GONE, so its like, fav and comment areas cannot be
        // tapped.
        findViewById(R.id.ll_bottom).setVisibility(this.id > 0 ? View.VISIBLE : View.GONE);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.setWebChromeClient(new StoryProgressChromeClient(this));
        this.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlRouter.handleWebViewUrl(StoryDetailActivity.this.context, view, url);
                return true;
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty URL leaves the WebView without a page.
        if (!TextUtils.isEmpty(url)) {
            this.mWebView.loadUrl(UrlUtils.appendCommonParams(url));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.id > 0) {
            SecretApi.getHomeCounts(this.context, this.id, new StoryCountsCallback(this, this.context));
        }
    }

    @OnClick({R.id.ll_like, R.id.ll_fav, R.id.ll_comment})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick() || this.counts == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_like:
                if (this.counts.liked) {
                    SecretApi.unlikeHome(this.context, this.id, new StoryUnlikeCallback(this, this.context));
                } else {
                    SecretApi.likeHome(this.context, this.id, new StoryLikeCallback(this, this.context));
                }
                break;
            case R.id.ll_fav:
                if (this.counts.faved) {
                    SecretApi.unfavHome(this.context, this.id, new StoryUnfavCallback(this, this.context));
                } else {
                    SecretApi.favHome(this.context, this.id, new StoryFavCallback(this, this.context));
                }
                break;
            case R.id.ll_comment:
                CommentActivity.startForHomeItem(this.context, this.id);
                break;
        }
    }
}
