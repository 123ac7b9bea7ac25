/*
 * Shows a recommender page in a JavaScript-enabled WebView under a top bar that starts
 * transparent, with like, favourite, comment, share and back actions. onCreate loads the link with
 * common parameters, routes every link the page opens through UrlRouter and hands the top bar's
 * background to a scroll listener. computeAlpha maps a scroll offset to a value between 0 and a
 * given maximum. Each onResume requests the page's counts, which onClick reads to choose between
 * like and unlike or fav and unfav. The page itself supplies the share data through JsBridge, and
 * sharing is offered only once a title and URL are set.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.VogueCounts;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.ShareHelper;
import com.veldatia.secret.util.UrlRouter;
import com.veldatia.secret.util.UrlUtils;
import com.veldatia.secret.widget.NestedScrollViewX;
import com.veldatia.secret.widget.swipeback.SwipeBackActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A recommender page (vogue article) in a web view, with like, favourite, comment and share.
 */
public class VogueDetailActivity extends SwipeBackActivity {
    public static final String EXTRA_LINK = "extra_link";
    public static final String EXTRA_ID = "extra_id";
    /**
     * Starts null; like and fav taps are ignored while it is null, whereas comment, share and back
     * work without it.
     */
    VogueCounts counts;
    /**
     * Looked up only below API 21; from API 21 up it stays null and the app bar's elevation is set
     * to 0 instead.
     */
    View divider;
    @Bind(R.id.appbar)
    AppBarLayout mAppBar;
    @Bind(R.id.rl_top_vogue)
    RelativeLayout mRlTopVogue;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.iv_like)
    ImageView mIvLike;
    @Bind(R.id.tv_like)
    TextView mTvLikeCount;
    @Bind(R.id.iv_fav)
    ImageView mIvFav;
    @Bind(R.id.tv_fav_count)
    TextView mTvFavCount;
    @Bind(R.id.tv_comment_count)
    TextView mTvComment;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.scrollViewHelper)
    NestedScrollViewX mScrollViewHelper;
    /**
     * Filled by JsBridge.set from the page; each is an empty string when the page's JSON lacks
     * that key.
     */
    String shareTitle;
    String shareDescription;
    String shareImage;
    String shareUrl;
    /**
     * 0 when the intent has no id extra; unlike in StoryDetailActivity, counts are requested even
     * for 0.
     */
    private int id;

    public static void start(Context context, String link, int id, boolean newTask) {
        Intent intent = new Intent(context, VogueDetailActivity.class);
        intent.putExtra(EXTRA_LINK, link);
        intent.putExtra(EXTRA_ID, id);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vogue_detail);
        ButterKnife.bind(this);
        this.id = getIntent().getIntExtra(EXTRA_ID, 0);
        // One drawable serves as the top bar background. Setting its alpha to 0 after attaching it
        // makes the bar start fully transparent, and the same object is then passed to
        // VogueScrollListener.
        ColorDrawable background = new ColorDrawable(Color.rgb(255, 255, 255));
        this.mRlTopVogue.setBackgroundDrawable(background);
        background.setAlpha(0);
        if (Build.VERSION.SDK_INT >= 21) {
            this.mAppBar.setElevation(0.0f);
        } else {
            this.divider = findViewById(R.id.divider);
        }
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes a JsBridge to the page's scripts as the global jsObj, so the page can call
        // jsObj.set with its share data.
        this.mWebView.addJavascriptInterface(new JsBridge(), "jsObj");
        this.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlRouter.handleWebViewUrl(VogueDetailActivity.this.context, view, url);
                return true;
            }
        });
        String link = getIntent().getStringExtra(EXTRA_LINK);
        if (!TextUtils.isEmpty(link)) {
            this.mWebView.loadUrl(UrlUtils.appendCommonParams(link));
        }
        this.mScrollViewHelper.setOnScrollViewListener(new VogueScrollListener(this, background));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SecretApi.getRecommenderCounts(this.context, this.id, new VogueCountsCallback(this, this.context));
    }

    // Scales the value linearly over the first 400 pixels of scrolling.
    int computeAlpha(int scrollY, float max) {
        if (scrollY > 400) {
            return (int) max;
        }
        return scrollY >= 0 ? (int) ((max / 400.0f) * scrollY) : 0;
    }

    @OnClick({R.id.ll_like, R.id.ll_fav, R.id.ll_comment, R.id.fl_share, R.id.fl_back})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_like:
                if (this.counts != null) {
                    if (this.counts.liked) {
                        SecretApi.unlikeRecommenderPage(this.context, this.id, new VogueUnlikeCallback(this, this.context));
                    } else {
                        SecretApi.likeRecommenderPage(this.context, this.id, new VogueLikeCallback(this, this.context));
                    }
                }
                break;
            case R.id.ll_fav:
                if (this.counts != null) {
                    if (this.counts.faved) {
                        SecretApi.unfavRecommenderPage(this.context, this.id, new VogueUnfavCallback(this, this.context));
                    } else {
                        SecretApi.favRecommenderPage(this.context, this.id, new VogueFavCallback(this, this.context));
                    }
                }
                break;
            case R.id.ll_comment:
                CommentActivity.startForRecommender(this.context, this.id);
                break;
            case R.id.fl_share:
                // Both title and URL must be non-empty, which holds only after the page has called
                // jsObj.set; the description and image may be empty.
                if (!TextUtils.isEmpty(this.shareTitle) && !TextUtils.isEmpty(this.shareUrl)) {
                    ShareHelper.getInstance().shareImageIfUrl(this, this.shareTitle, this.shareDescription, this.shareImage, this.shareUrl);
                }
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to the shared ShareHelper instance.
        ShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public final class JsBridge {
        @JavascriptInterface
        public void set(String jsonp) {
            try {
                JSONObject jsonObject = new JSONObject(jsonp);
                shareUrl = jsonObject.optString("url");
                shareTitle = jsonObject.optString("title");
                shareDescription = jsonObject.optString("description");
                shareImage = jsonObject.optString("image");
            } catch (JSONException e) {
            }
        }
    }
}
