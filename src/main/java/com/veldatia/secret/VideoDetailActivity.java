/*
 * Shows the detail page of one home item: a header with a cover image or a VIP prompt, an embedded
 * web page with the item's article, and like, favourite, comment, share and back actions. The item
 * arrives either as a parcelable Video extra or, when that extra is absent, as an id that is
 * fetched before the header, the page and the counts are filled in. Once the video is known, its
 * counts are fetched again on each resume, and they decide whether like and favourite send the add
 * or the remove request. The page's JavaScript supplies the share data through the jsObj bridge,
 * and links the page opens are handed to UrlRouter rather than followed in place.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.model.Video;
import com.veldatia.secret.model.VideoCounts;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.player.FullScreenVideoActivity;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.ShareHelper;
import com.veldatia.secret.util.UrlRouter;
import com.veldatia.secret.util.UrlUtils;
import com.veldatia.secret.widget.NestedScrollViewX;
import com.veldatia.secret.widget.swipeback.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailActivity extends SwipeBackActivity {
    public static final String EXTRA_VIDEO = "extra_video";
    public static final String EXTRA_ID = "extra_id";
    /**
     * Latest like and favourite state for the video. It is null until assigned, and while it is
     * null the like and favourite taps do nothing.
     */
    VideoCounts counts;
    /**
     * Looked up only below API 21, where the app bar's elevation is not zeroed; otherwise it stays
     * null.
     */
    View divider;
    @Bind(R.id.ll_bind)
    LinearLayout mLlBind;
    @Bind(R.id.tv_bind)
    TextView mTvBind;
    @Bind(R.id.ll_header_vip)
    LinearLayout mLlHeaderVip;
    @Bind(R.id.fl_header)
    FrameLayout mFleader;
    @Bind(R.id.cover)
    ImageView mCover;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.scrollViewHelper)
    NestedScrollViewX mScrollViewHelper;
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
    /**
     * Share data, written only by JsBridge.set from the web page. The share tap acts only once all
     * four values are non-empty.
     */
    protected String shareImage;
    protected String shareTitle;
    protected String shareUrl;
    protected String shareDescription;
    /**
     * The item being shown. It is null until it is read from the intent or, on the id path, until
     * the fetch answers, and callers check for null before using it.
     */
    private Video video;

    /**
     * One handler for every header and toolbar tap, dispatched on view id. A tap is dropped when
     * ClickUtils.isFastDoubleClick() returns true. Play and comment need the video, and like and
     * favourite need both the video and the counts; without them the tap does nothing.
     */
    @OnClick({R.id.tv_bind, R.id.ll_like, R.id.tv_title, R.id.to_play, R.id.ll_comment,
            R.id.ll_fav, R.id.fl_share, R.id.fl_back})
    public void onClick(View view) {
        if (!ClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_bind:
                    ChangeCellPhoneActivity.start(this.context);
                    break;
                case R.id.tv_title:
                    // VipActivity is started for a result with request code 0. When it finishes
                    // with RESULT_OK, onActivityResult closes this screen as well.
                    VipActivity.start(this.context);
                    break;
                case R.id.to_play:
                    if (this.video != null && !TextUtils.isEmpty(this.video.video_url)) {
                        FullScreenVideoActivity.start(this.context, this.video.video_url);
                        break;
                    }
                    return;
                case R.id.ll_like:
                    if (this.counts != null && this.video != null) {
                        // The current liked flag picks the request, so the tap toggles: when liked
                        // it sends unlike, otherwise like. Favourite below follows the same
                        // pattern on faved.
                        if (this.counts.liked) {
                            SecretApi.unlikeHome(this.context, this.video.id,
                                    new VideoUnlikeCallback(this, this.context));
                            break;
                        } else {
                            SecretApi.likeHome(this.context, this.video.id,
                                    new VideoLikeCallback(this, this.context));
                            break;
                        }
                    }
                    break;
                case R.id.ll_fav:
                    if (this.counts != null && this.video != null) {
                        if (this.counts.faved) {
                            SecretApi.unfavHome(this.context, this.video.id,
                                    new VideoUnfavCallback(this, this.context));
                            break;
                        } else {
                            SecretApi.favHome(this.context, this.video.id,
                                    new VideoFavCallback(this, this.context));
                            break;
                        }
                    }
                    break;
                case R.id.ll_comment:
                    if (this.video != null) {
                        CommentActivity.startForHomeItem(this.context, this.video.id);
                        break;
                    } else {
                        return;
                    }
                case R.id.fl_share:
                    // Until the page has called jsObj.set with a non-empty url, title, description
                    // and image, a share tap does nothing. After sharing, the analytics event is
                    // video_item_share for item_type "video" and story_item_share for any other
                    // type. No event is sent when video is null.
                    if (!TextUtils.isEmpty(this.shareTitle) && !TextUtils.isEmpty(this.shareDescription)
                            && !TextUtils.isEmpty(this.shareImage) && !TextUtils.isEmpty(this.shareUrl)) {
                        ShareHelper.getInstance().shareImageIfUrl(this.context, this.shareTitle, this.shareDescription, this.shareImage, this.shareUrl);
                        if (this.video != null) {
                            if (TextUtils.equals("video", this.video.item_type)) {
                                MobclickAgent.onEvent(this.context, "video_item_share");
                                break;
                            } else {
                                MobclickAgent.onEvent(this.context, "story_item_share");
                                break;
                            }
                        }
                    }
                    break;
                case R.id.fl_back:
                    finish();
                    break;
            }
        }
    }

    public static void startWithVideo(Context context, Video video) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "video_item_click");
    }

    /**
     * Passing only the id makes readVideoExtra fetch the item before anything item-specific is
     * shown. Both starters log the same video_item_click event.
     */
    public static void startWithId(Context context, int id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "video_item_click");
    }

    /**
     * Views are bound before readVideoExtra runs, because bindVideoHeader writes into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        readVideoExtra();
        if (this.video != null) bindVideoHeader();
        // The top bar gets a white drawable that is made fully transparent at alpha 0. The same
        // drawable object is handed to VideoDetailScrollListener at the end, which keeps it beyond
        // this method.
        ColorDrawable background = new ColorDrawable(Color.rgb(255, 255, 255));
        this.mRlTopVogue.setBackgroundDrawable(background);
        background.setAlpha(0);
        if (Build.VERSION.SDK_INT >= 21) {
            this.mAppBar.setElevation(0.0f);
        } else {
            this.divider = findViewById(R.id.divider);
        }
        setupWebView(this.mWebView);
        this.mWebView.setWebViewClient(new ViewClient());
        this.mWebView.setWebChromeClient(new ChromeClient());
        // On the id path, video is still null at this point, so the page is loaded later by the
        // fetch callback. The URL always passes through UrlUtils.appendCommonParams first.
        if (this.video != null && !TextUtils.isEmpty(this.video.desc_url)) {
            this.mWebView.loadUrl(UrlUtils.appendCommonParams(this.video.desc_url));
        }
        this.mScrollViewHelper.setOnScrollViewListener(new VideoDetailScrollListener(this, background));
    }

    /**
     * Counts are requested again every time the screen resumes. Before the id fetch has answered,
     * loadVideoCounts does nothing, and the fetch callback requests the counts itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadVideoCounts();
    }

    /**
     * A missing id extra falls back to 0. The callback checks mWebView again so that a response
     * arriving after the view field is cleared leaves the views alone. A null parse result leaves
     * the screen without item content.
     */
    private void readVideoExtra() {
        this.video = (Video) getIntent().getParcelableExtra(EXTRA_VIDEO);
        if (this.video == null) {
            // Opened by id: the video is loaded, then the header, the article and the counts.
            SecretApi.getVideo(this.context, getIntent().getIntExtra(EXTRA_ID, 0), new JsonResponseHandler(this.context) {
                @Override
                public void onJsonObject(JSONObject object) {
                    super.onJsonObject(object);
                    video = JsonUtils.fromJsonObject(object, Video.class);
                    if (video != null && mWebView != null) {
                        bindVideoHeader();
                        if (!TextUtils.isEmpty(video.desc_url)) mWebView.loadUrl(UrlUtils.appendCommonParams(video.desc_url));
                        loadVideoCounts();
                    }
                }
            });
        }
    }

    // Scales the value linearly over the first 400 pixels of scrolling.
    int computeAlpha(int scrollY, float max) {
        // Example with max 255: a scrollY of 200 gives 255/400*200 = 127.5, truncated to 127. A
        // scrollY of 400 gives 255, 500 returns max, and any negative scroll gives 0.
        if (scrollY > 400) {
            return (int) max;
        }
        if (scrollY >= 0) {
            return (int) ((max / 400.0f) * scrollY);
        }
        return 0;
    }

    /**
     * Requires video to be non-null, and both callers check that first. Items of type "video"
     * configure the header as below, items of type "text" remove the header (GONE), and other
     * types leave it as laid out.
     */
    final void bindVideoHeader() {
        if (TextUtils.equals("video", this.video.item_type)) {
            ImageLoader.loadImage(this.video.img_url, this.mCover);
            if (AppPrefs.isVip() || !this.video.vip) {
                this.mLlHeaderVip.setVisibility(8);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mFleader.getLayoutParams();
                // For a VIP user or a non-VIP item, the VIP prompt is GONE and the header spans
                // the full width at 16:9. For example, a screen width of 1080 gives 1080*9/16 =
                // 607 after integer division. In the other branch the header size is left
                // unchanged.
                layoutParams.height = (ClickUtils.getScreenWidth(this.context) * 9) / 16;
                layoutParams.width = -1;
                this.mFleader.setLayoutParams(layoutParams);
            } else {
                this.mLlHeaderVip.setVisibility(0);
                this.mLlBind.setVisibility(AppPrefs.isBindCellphone() ? 8 : 0);
                // The bind row is GONE once a cellphone is bound. Paint flag 8 is
                // Paint.UNDERLINE_TEXT_FLAG, so the bind text is drawn underlined, with
                // anti-aliasing.
                this.mTvBind.getPaint().setFlags(8);
                this.mTvBind.getPaint().setAntiAlias(true);
            }
        } else if (TextUtils.equals("text", this.video.item_type)) {
            this.mFleader.setVisibility(8);
        }
    }

    /**
     * ShareHelper sees every result first, whatever the request code. RESULT_OK (-1) for request
     * 0, the code VipActivity.start uses, closes this screen. RESULT_OK for request 1 reloads the
     * VIP state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 0) {
            finish();
        } else if (resultCode == -1 && requestCode == 1) {
            loadUserState();
        }
    }

    private void loadUserState() {
        SecretApi.getVip(this.context, new VideoDetailInfoCallback(this, this.context));
    }

    /**
     * JavaScript and DOM storage are enabled, and JsBridge is exposed to the page as jsObj, which
     * is how share data reaches the activity. Text autosizing needs API 19, so older versions use
     * the normal layout algorithm. The user agent keeps the WebView default and appends an app
     * token.
     */
    protected void setupWebView(WebView webView) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " App/boohee");
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "jsObj");
    }

    /**
     * Back (key code 4) is always consumed. It first steps back through the web page's history.
     * When there is no history left, the screen closes, after first starting MainActivity unless
     * the application reports the main activity running or context is null.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            if (this.mWebView == null || !this.mWebView.canGoBack()) {
                if (((App) getApplication()).isMainActivityRunning() || this.context == null) {
                    finish();
                } else {
                    startActivity(new Intent(this.context, MainActivity.class));
                    finish();
                }
            } else {
                this.mWebView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadVideoCounts() {
        if (this.video != null) SecretApi.getHomeCounts(this.context, this.video.id, new VideoCountsCallback(this, this.context));
    }

    /**
     * Called from page JavaScript as jsObj.set(json). optString turns missing keys into empty
     * strings, which keeps the share tap inactive. Malformed JSON is ignored and leaves the
     * earlier share values in place.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void set(String jsonp) {
            try {
                JSONObject jsonObject = new JSONObject(jsonp);
                VideoDetailActivity.this.shareUrl = jsonObject.optString("url");
                VideoDetailActivity.this.shareTitle = jsonObject.optString("title");
                VideoDetailActivity.this.shareDescription = jsonObject.optString("description");
                VideoDetailActivity.this.shareImage = jsonObject.optString("image");
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Copies each page title into the activity title. Progress changes only reach the default
     * handler.
     */
    protected class ChromeClient extends WebChromeClient {
        protected ChromeClient() {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            VideoDetailActivity.this.setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    protected class ViewClient extends WebViewClient {
        protected ViewClient() {
        }

        /**
         * Returning true stops the WebView from loading any link itself. Every non-empty URL goes
         * to UrlRouter together with the WebView, and empty ones are dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                UrlRouter.handleWebViewUrl(VideoDetailActivity.this.context, view, url);
            }
            return true;
        }

        /**
         * Any TLS certificate error cancels the load rather than proceeding.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}
