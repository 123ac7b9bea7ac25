/*
 * Drives the content screens and fragments the way a person would and checks them against the
 * server's data and request log. A test either opens an activity with open or places a fragment in
 * a bare AppCompatActivity with host, then reaches pager pages through page and list rows through
 * row. Text is checked with texts, which lays the view out on a 480 by 4000 frame before
 * collecting visible strings. Taps go through click, which resets the app's and Butter Knife's
 * double-click guards by reflection so every tap counts, and tap returns the Intent the tap
 * started. Waiting uses waitFor, which advances the main looper 100 ms per poll; server state is
 * read from server.log and set by direct signed-in calls or by adding items to ContentRoutes'
 * homes list.
 */
package com.veldatia.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatia.secret.fragment.HomeFragment;
import com.veldatia.secret.fragment.MyFavFragment;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.service.VideoService;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The content jobs: the home feed, video detail, likes, favs, comments, fitness, downloads, stories, recommends, links. */
public class ContentJobsTest extends ServerTestBase {

    // --- jobs ---

    @Test
    public void homeFeedByTagListsTheTagsVideoCards() throws Exception {
        // host adds the fragment and flushes the transaction, so its view exists on return.
        HomeFragment home = host(new HomeFragment());
        // The pager gets its adapter only after the tags arrive from the server.
        waitFor(() -> ((ViewPager) home.getView().findViewById(R.id.viewpager)).getAdapter() != null);
        home.getView().findViewById(R.id.ll_tab).performClick();
        // Robolectric keeps the last popup shown; its content view is the tag menu, one TextView
        // per tag.
        LinearLayout menu = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("视频", ((TextView) menu.getChildAt(1)).getText().toString());
        menu.getChildAt(1).performClick();
        // Picking menu entry 1 switches the pager to page 1, where that tag's cards load.
        View page = page(home, 1);
        waitFor(() -> texts(page).contains("马甲线养成"));
        assertEquals("视频", ((TextView) home.getView().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(page).containsAll(List.of("晨间拉伸", "蜜桃臀训练", "办公室瑜伽")));
        // A card from another tag must be absent, showing that the list is filtered by the tag.
        assertFalse(texts(page).contains("超模的早餐"));
    }

    @Test
    public void feedCardsAndTheBannerOpenTheScreenTheirLinksName() throws Exception {
        HomeFragment home = host(new HomeFragment());
        View page = page(home, 0);
        waitFor(() -> texts(page).contains("T台背后的故事"));
        // row adds the adapter's header count, so row 0 is the first card; its link opens the
        // fitness screen with video id 1.
        Intent fitness = tap(row(page, 0));
        assertEquals(Tm25FitnessActivity.class.getName(), fitness.getComponent().getClassName());
        assertEquals(1, fitness.getIntExtra("extra_video_id", -1));
        // A video card passes the whole Video as a parcel rather than only its id.
        Intent video = tap(row(page, 3));
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(4, ((Video) video.getParcelableExtra(VideoDetailActivity.EXTRA_VIDEO)).id);
        // Row 2 is a story: its parcelled Video carries item_type text.
        Intent story = tap(row(page, 2));
        assertEquals("text", ((Video) story.getParcelableExtra(VideoDetailActivity.EXTRA_VIDEO)).item_type);
        // The banner passes only an id, which the detail screen must then look up.
        Intent banner = tap(page.findViewById(R.id.fl_ad).findViewById(R.id.iv));
        assertEquals(1, banner.getIntExtra(VideoDetailActivity.EXTRA_ID, 0));
    }

    @Test
    public void aSavedTabPastTheServersTabsOpensTheHomePage() throws Exception {
        // Index 9 is past the server's tabs, so the fragment must fall back to page 0 and show the
        // first page's title.
        com.veldatia.secret.util.AppPrefs.setHomeTabIndex(9);
        HomeFragment home = host(new HomeFragment());
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("首页", ((TextView) home.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aLikeCountsOncePerUser() throws Exception {
        signIn();
        // Two detail screens for the same video: both send their like, and the server counts one
        // per user.
        VideoDetailActivity first = detail(5);
        VideoDetailActivity second = detail(5);
        for (VideoDetailActivity screen : List.of(first, second)) {
            click(screen.findViewById(R.id.ll_like));
            waitFor(() -> "1".equals(text(screen, R.id.tv_like)));
        }
        VideoDetailActivity again = detail(5);
        waitFor(() -> "1".equals(text(again, R.id.tv_like)));
        // Two like POSTs reached the server, yet the count stayed at 1, so the limit is kept on
        // the server.
        assertEquals(2, server.log.stream().filter(l -> l.equals("POST /secret/v1/homes/5/like")).count());
    }

    @Test
    public void aFavedVideoAppearsInTheFavList() throws Exception {
        signIn();
        VideoDetailActivity screen = detail(5);
        click(screen.findViewById(R.id.ll_fav));
        waitFor(() -> "1".equals(text(screen, R.id.tv_fav_count)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A new fav fragment reads the fav list from the server, so the title appearing shows the
        // fav was stored there.
        View videos = page(host(new MyFavFragment()), 0);
        waitFor(() -> texts(videos).contains("办公室瑜伽"));
    }

    @Test
    public void aCommentAppearsInTheList() throws Exception {
        signIn();
        VideoDetailActivity video = detail(5);
        // The comment button starts CommentActivity; open(Intent) builds whichever activity the
        // Intent names.
        CommentActivity screen = (CommentActivity) open(tap(video.findViewById(R.id.ll_comment)));
        // The empty-list text shows that the first load answered before a comment is typed.
        waitFor(() -> texts(screen.findViewById(R.id.recyclerview)).contains("还没有评论，快来抢沙发吧~"));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("  练完很舒服  ");
        click(screen.findViewById(R.id.btn_comment));
        // The comment is shown without its surrounding spaces.
        waitFor(() -> texts(screen.findViewById(R.id.recyclerview)).contains("练完很舒服"));
        assertEquals("", text(screen, R.id.et_comment));
        // A copy of the same Intent opens a new screen that loads from the server, so the comment
        // persisted.
        CommentActivity reopened = (CommentActivity) open(new Intent(screen.getIntent()));
        waitFor(() -> texts(reopened.findViewById(R.id.recyclerview)).contains("练完很舒服"));
    }

    @Test
    public void fitnessCourseShowsTheVideoInfo() throws Exception {
        Tm25FitnessActivity screen = fitness(1);
        waitFor(() -> "动作简介".equals(text(screen, R.id.tv_introduction)));
        assertEquals("训练益处", text(screen, R.id.tv_advantage));
        assertEquals("练习建议", text(screen, R.id.tv_suggestion));
        assertTrue(texts(screen.findViewById(R.id.toolbar)).contains("晨间拉伸"));
        // The toolbar shows the course title in place of the app name.
        assertFalse(texts(screen.findViewById(R.id.toolbar)).contains(screen.getString(R.string.app_name)));
    }

    @Test
    public void fitnessListEndsAtAnEmptyPageAndCoursesWithoutAnIdOpenNothing() throws Exception {
        // Eighteen added courses lengthen the list past one page, as the wait for more than 20
        // rows below relies on.
        for (int i = 0; i < 18; i++) {
            serverHomes().add(new JSONObject().put("id", 100 + i).put("title", "课程" + i).put("item_type", "video")
                    .put("keep", true).put("schema", "secret://fitness"));
        }
        Activity screen = open(FitnessActivity.class, null);
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        click(((android.view.ViewGroup) screen.findViewById(R.id.ll_content)).getChildAt(19));
        // Each poll scrolls to the last row so the list asks for its next page, until the
        // end-of-list text shows.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(list).contains("这么快就被你看穿啦~");
        });
        // Two keep requests reached the server: the page that filled the list and the page that
        // came back empty.
        assertEquals(2, server.log.stream().filter(l -> l.startsWith("GET /secret/v1/homes/keep")).count());
        // Row 19 is one of the added courses, whose link has no id, so tapping it starts nothing.
        click(row(list, 19));
        assertNull(started());
    }

    @Test
    public void aDownloadedVideoPlaysFromItsFile() throws Exception {
        // The download is written to external storage, so it must be mounted and writable.
        storage();
        Tm25FitnessActivity course = fitness(2);
        waitFor(() -> "动作简介".equals(text(course, R.id.tv_introduction)));
        shadowOf(course).clickMenuItem(R.id.action_download);
        // The download menu item first shows a warning; its positive button starts
        // DownloadVideoActivity.
        AlertDialog warning = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadVideoActivity screen = (DownloadVideoActivity) open(shadowOf(course).getNextStartedActivity());
        // Robolectric does not run started services by itself, so runService builds VideoService
        // from the queued Intent and runs one command.
        runService(screen);
        waitFor(() -> "播放".equals(text(screen, R.id.btn_download)));
        Intent play = tap(screen.findViewById(R.id.btn_download));
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // Back on the course, the downloaded mark shows and its play row hands over the same file
        // path as the download screen.
        assertEquals(View.VISIBLE, course.findViewById(R.id.tv_has_download).getVisibility());
        assertEquals(play.getStringExtra(VideoActivity.EXTRA_VIDEO_PATH), tap(course.findViewById(R.id.rl_go)).getStringExtra(VideoActivity.EXTRA_VIDEO_PATH));
        VideoActivity player = (VideoActivity) open(play);
        android.widget.VideoView view = (android.widget.VideoView) player.findViewById(R.id.video_view);
        // The played file is named after the video title with an mp4 extension.
        assertTrue(shadowOf(view).getVideoPath().endsWith("马甲线养成.mp4"));
        assertEquals(24, new File(shadowOf(view).getVideoPath()).length());
    }

    @Test
    public void myFavouritesPagesListFavedVideosAndPages() throws Exception {
        signIn();
        // Favs are set straight on the server, so the list needs no taps on detail screens.
        call("POST", "/secret/v1/homes/4/fav");
        call("POST", "/secret/v1/recommender_pages/2/fav");
        MyFavFragment fav = host(new MyFavFragment());
        View videos = page(fav, 0);
        waitFor(() -> texts(videos).contains("蜜桃臀训练"));
        fav.getView().findViewById(R.id.tv_fav_vogue).performClick();
        assertEquals(1, ((ViewPager) fav.getView().findViewById(R.id.viewpager)).getCurrentItem());
        // Tapping the second tab moves the pager to page 1 and marks that tab selected.
        assertTrue(fav.getView().findViewById(R.id.tv_fav_vogue).isSelected());
        View pages = page(fav, 1);
        waitFor(() -> texts(pages).contains("超模护肤"));
    }

    @Test
    public void aFavouriteStoryWithoutAnIdOpensNothingAndARefreshEnds() throws Exception {
        signIn();
        // The added story has a link with no id, so tapping it should open nothing.
        serverHomes().add(new JSONObject().put("id", 100).put("title", "无编号的故事").put("item_type", "text").put("schema", "secret://story"));
        call("POST", "/secret/v1/homes/100/fav");
        View videos = page(host(new MyFavFragment()), 0);
        waitFor(() -> texts(videos).contains("无编号的故事"));
        click(row(videos, 0));
        assertNull(started());
        android.support.v4.widget.SwipeRefreshLayout swipe = videos.findViewById(R.id.swipe_layout);
        // pull shows the spinner and calls the refresh listener, as a finger pulling down would.
        pull(swipe);
        // A second fav_list request and a stopped spinner together show the refresh ran to its
        // end.
        waitFor(() -> server.log.stream().filter(l -> l.startsWith("GET /secret/v1/homes/fav_list")).count() == 2 && !swipe.isRefreshing());
    }

    @Test
    public void storiesArePagesFromTheServerAndOpenTheirArticle() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        ViewPager pager = ((com.handmark.pulltorefresh.library.PullToRefreshViewPager) main.findViewById(R.id.viewpager_story)).getRefreshableView();
        // The story pager fills only after the server's three stories arrive.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        texts(pager);
        // The page whose left edge is 0 is the one shown; a ViewPager's child order need not
        // follow its page order.
        View first = pager.getChildAt(0).getLeft() == 0 ? pager.getChildAt(0) : pager.getChildAt(1);
        Intent story = tap(first.findViewById(R.id.iv));
        assertEquals(StoryDetailActivity.class.getName(), story.getComponent().getClassName());
        // The story link points at the server's story page.
        assertEquals(server.baseUrl() + "/pages/story1.html", story.getStringExtra(StoryDetailActivity.EXTRA_URL));
        // With no story id, the like / fav / comment bar would do nothing, so it does not show.
        assertEquals(View.GONE, open(story).findViewById(R.id.ll_bottom).getVisibility());
        // On story 2, a pull down reloads the stories; the pager is laid out before the answer comes.
        pager.setCurrentItem(1, false);
        View pull = main.findViewById(R.id.viewpager_story);
        // Laying out the whole window gives the pull view a size, or the touch below would fall
        // outside it.
        texts(main.getWindow().getDecorView());
        // A down at y 10, a move to y 3000 and an up there: a pull far longer than the view, so
        // releasing it triggers a reload.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 240, 10, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, 240, 3000, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 240, 3000, 0));
        texts(pager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // Two story requests: the first load and the reload from the pull.
        assertEquals(2, server.log.stream().filter("GET /secret/v1/stories"::equals).count());
    }

    @Test
    public void recommendsListTheServersPagesAndOpenThem() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        // The tab's custom view sits inside the tab view; clicking its parent selects tab 1.
        View recommend = ((android.support.design.widget.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).getCustomView();
        ((View) recommend.getParent()).performClick();
        waitFor(() -> main.findViewById(R.id.multirecyclerview) != null && texts(main.findViewById(R.id.multirecyclerview)).contains("包袋指南"));
        View list = main.findViewById(R.id.multirecyclerview);
        assertTrue(texts(list).containsAll(List.of("春季穿搭", "轻盈的一周", "超模护肤")));
        View row;
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, "超模护肤", View.FIND_VIEWS_WITH_TEXT);
        // Climbs from the matched text view until an ancestor holds iv_index, which is the row.
        for (row = found.get(0); row.findViewById(R.id.iv_index) == null; row = (View) row.getParent()) ;
        Intent vogue = tap(row.findViewById(R.id.iv_index));
        assertEquals(VogueDetailActivity.class.getName(), vogue.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/pages/vogue2.html", vogue.getStringExtra(VogueDetailActivity.EXTRA_LINK));
        // The back and share buttons lie on a transparent bar over the white page.
        Activity page = open(vogue);
        for (int id : new int[]{R.id.iv_back, R.id.iv_share}) {
            // Each button's background is a GradientDrawable; its colour must not be white, so the
            // icon stays visible on the white page.
            android.graphics.drawable.GradientDrawable icon = (android.graphics.drawable.GradientDrawable) page.findViewById(id).getBackground();
            assertTrue(icon.getColor().getDefaultColor() != android.graphics.Color.WHITE);
        }
    }

    @Test
    public void browserLoadsThePageAndRoutesSecretLinks() throws Exception {
        String url = server.baseUrl() + "/pages/home3.html";
        Activity browser = open(BrowserActivity.class, new Intent().putExtra(BrowserActivity.EXTRA_URL, url));
        WebView web = browser.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Calling shouldOverrideUrlLoading directly stands for the page following a secret link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "secret://video/4");
        Intent video = shadowOf(browser).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        VideoDetailActivity screen = (VideoDetailActivity) open(video);
        waitFor(() -> shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        // The detail screen loads the video's page from the server; startsWith allows a query
        // after the path.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl().startsWith(server.baseUrl() + "/pages/home4.html"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "secret://fitness/2");
        // A fitness link passes its id in extra_video_id.
        assertEquals(2, shadowOf(browser).getNextStartedActivity().getIntExtra("extra_video_id", -1));
    }

    @Test
    public void vipVideoStaysGatedForANonVipUser() throws Exception {
        signIn();
        VideoDetailActivity screen = detail(4);
        // The VIP header shows once the server says the video is VIP and the user is not.
        waitFor(() -> screen.findViewById(R.id.ll_header_vip).getVisibility() == View.VISIBLE);
        // The tap lands on a corner of the play area outside the title and bind links; for a
        // non-VIP user it must start nothing.
        touch(screen, screen.findViewById(R.id.to_play), screen.findViewById(R.id.tv_title), screen.findViewById(R.id.ll_bind));
        assertNull(started());
        Intent vip = tap(screen.findViewById(R.id.tv_title));
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        // Binding a phone opens for result; a bound phone makes the screen read the VIP state again.
        click(screen.findViewById(R.id.tv_bind));
        org.robolectric.shadows.ShadowActivity.IntentForResult bind = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChangeCellPhoneActivity.class.getName(), bind.intent.getComponent().getClassName());
        // Reads are counted before the result arrives, so the wait below sees a new VIP read.
        long reads = server.log.stream().filter("GET /secret/v1/users/vip"::equals).count();
        shadowOf(screen).receiveResult(bind.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.log.stream().filter("GET /secret/v1/users/vip"::equals).count() > reads);
    }

    // --- rules and error paths ---

    @Test
    public void anEmptyCommentIsRefusedUnsent() throws Exception {
        signIn();
        // startForHomeItem starts the screen from the application; started() then takes that
        // Intent.
        CommentActivity.startForHomeItem(RuntimeEnvironment.getApplication(), 5);
        CommentActivity screen = (CommentActivity) open(started());
        ((EditText) screen.findViewById(R.id.et_comment)).setText("   ");
        click(screen.findViewById(R.id.btn_comment));
        assertEquals("评论不能为空!", ShadowToast.getTextOfLatestToast());
        // Waiting for the list load gives the screen time to send anything; no comment POST may
        // appear.
        waitFor(() -> server.log.contains("GET /secret/v1/homes/5/comment_list"));
        assertFalse(server.log.contains("POST /secret/v1/homes/5/comment"));
    }

    @Test
    public void commentsPageUntilAnEmptyPage() throws Exception {
        signIn();
        for (int i = 1; i <= 6; i++) {
            // Posts six comments through the API; the query holds comment[body] percent-encoded.
            call("POST", "/secret/v1/homes/5/comment?comment%5Bbody%5D=c" + i);
        }
        CommentActivity.startForHomeItem(RuntimeEnvironment.getApplication(), 5);
        CommentActivity screen = (CommentActivity) open(started());
        View list = screen.findViewById(R.id.recyclerview);
        // The end text shows after a page comes back empty; the first and last comments are both
        // listed.
        waitFor(() -> texts(list).contains("没有啦~"));
        assertTrue(texts(list).containsAll(List.of("c1", "c6")));
        assertTrue(server.log.contains("GET /secret/v1/homes/5/comment_list"));
    }

    @Test
    public void aSecondTapUndoesTheLikeAndTheFav() throws Exception {
        signIn();
        VideoDetailActivity screen = detail(5);
        for (int id : new int[]{R.id.ll_like, R.id.ll_fav}) {
            // The count label that belongs to each button; it reads 1 after the first tap and
            // leaves 1 after the second.
            int count = id == R.id.ll_like ? R.id.tv_like : R.id.tv_fav_count;
            click(screen.findViewById(id));
            waitFor(() -> "1".equals(text(screen, count)));
            click(screen.findViewById(id));
            waitFor(() -> !"1".equals(text(screen, count)));
        }
        VideoDetailActivity again = detail(5);
        // A new screen shows the zero labels, so both undos reached the server.
        assertEquals("点赞", text(again, R.id.tv_like));
        assertEquals("收藏", text(again, R.id.tv_fav_count));
    }

    @Test
    public void signedOutLikesAndFavsAreRefusedAndNotCounted() throws Exception {
        VideoDetailActivity screen = detail(5);
        click(screen.findViewById(R.id.ll_like));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts keeps the second wait from passing on the first toast.
        ShadowToast.reset();
        click(screen.findViewById(R.id.ll_fav));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点赞", text(screen, R.id.tv_like));
        assertEquals("收藏", text(screen, R.id.tv_fav_count));
    }

    @Test
    public void anUnknownVideoIdShowsTheServersError() throws Exception {
        VideoDetailActivity.startWithId(RuntimeEnvironment.getApplication(), 99);
        VideoDetailActivity screen = (VideoDetailActivity) open(started());
        waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        // No counts request is sent for a video the server does not know.
        assertFalse(server.log.stream().anyMatch(l -> l.endsWith("/counts")));
    }

    @Test
    public void aFailedDownloadOffersARetry() throws Exception {
        storage();
        com.veldatia.secret.model.VideoInfo info = new com.veldatia.secret.model.VideoInfo();
        info.title = "不存在的视频";
        // A URL for which the server has no file, so the download fails.
        info.video_url = server.baseUrl() + "/videos/missing.mov";
        DownloadVideoActivity.start(RuntimeEnvironment.getApplication(), info);
        DownloadVideoActivity screen = (DownloadVideoActivity) open(started());
        runService(screen);
        waitFor(() -> "重试".equals(text(screen, R.id.btn_download)));
        assertEquals("下载失败", text(screen, R.id.tv_status));
        click(screen.findViewById(R.id.btn_download));
        // Retry sends a cancel, then a new download, as two service starts in that order.
        assertEquals(VideoService.ACTION_CANCEL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        assertEquals(VideoService.ACTION_DOWNLOAD, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void linksTheAppCannotOpenAskForAnUpdateAndBadIdsStayUnknown() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A link kind the router does not handle shows an update prompt and starts nothing.
        com.veldatia.secret.util.UrlRouter.handleUrl(app, "secret://shake/1");
        assertEquals("为了更好的使用该功能，请升级到最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        com.veldatia.secret.util.UrlRouter.handleUrl(app, "secret://fitness/abc");
        // A non-numeric id becomes -1 rather than failing.
        assertEquals(-1, shadowOf(app).getNextStartedActivity().getIntExtra("extra_video_id", 0));
        com.veldatia.secret.util.UrlRouter.handleUrl(app, server.baseUrl() + "/pages/home1.html");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        // A web link opens BrowserActivity from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutTheServerTheFeedAndStoriesOfferARetry() throws Exception {
        // With the server stopped, every request fails.
        server.stop();
        HomeFragment home = host(new HomeFragment());
        // The retry button exists only once the failed load has been handled.
        waitFor(() -> home.getView().findViewById(R.id.btn_connect_failed) != null);
        assertEquals(View.GONE, home.getView().findViewById(R.id.viewpager).getVisibility());
        assertEquals("网络异常，请检查网络稍后重试~", ShadowToast.getTextOfLatestToast());
        com.veldatia.secret.fragment.StoryFragment stories = host(new com.veldatia.secret.fragment.StoryFragment());
        waitFor(() -> stories.getView().findViewById(R.id.fl_connect_failed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stories.getView().findViewById(R.id.fl_story).getVisibility());
    }

    // --- helpers ---

    /** Opens VideoDetailActivity with the server's video, as a feed card does. */
    private VideoDetailActivity detail(int id) throws Exception {
        // Fetches the video as JSON and parcels it, as a feed card passes it.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/secret/v1/videos/" + id).openConnection();
        Video video = JsonUtils.fromJsonObject(new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)), Video.class);
        VideoDetailActivity screen = open(VideoDetailActivity.class, new Intent().putExtra(VideoDetailActivity.EXTRA_VIDEO, video));
        // The counts field is set when the counts request answers, so later like and fav checks
        // start from loaded values.
        waitFor(() -> screen.counts != null);
        return screen;
    }

    private Tm25FitnessActivity fitness(int id) {
        return open(Tm25FitnessActivity.class, new Intent().putExtra("extra_video_id", id));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the lifecycle through resume, so the activity is ready for taps on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity open(Intent intent) throws Exception {
        return StartProgram.open(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T host(T fragment) throws Exception {
        // The bare activity has no layout of its own; the fragment goes into android.R.id.content.
        AppCompatActivity host = open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // executePendingTransactions runs the commit at once, so the fragment's view exists when
        // host returns.
        host.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** The view of page i of the fragment's pager. */
    private static View page(Fragment parent, int i) throws Exception {
        ViewPager pager = parent.getView().findViewById(R.id.viewpager);
        // Waits until the pager has page i, so setCurrentItem does not clamp to a lower page.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > i);
        // Passing false skips the animation, so the page is current at once.
        pager.setCurrentItem(i, false);
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    private static View row(View page, int i) {
        // Laying the page out makes the RecyclerView bind holders; without it
        // findViewHolderForAdapterPosition returns null.
        texts(page);
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.recyclerview);
        // Header views shift adapter positions: with one header, data row 0 is at position 1.
        return list.findViewHolderForAdapterPosition(i + ((com.chad.library.adapter.base.BaseQuickAdapter<?>) list.getAdapter()).getHeaderViewsCount()).itemView;
    }

    /** Clicks as a person does (no earlier tap counts as a double click) and returns the screen it starts. */
    private static Intent tap(View view) throws Exception {
        click(view);
        Intent next = started();
        assertNotNull(next);
        return next;
    }

    /** The next screen the app asked to start, or null. */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void click(View view) throws Exception {
        // Setting lastClickTime to 0 makes ClickUtils see a long gap, so this tap is not taken as
        // a double click.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Butter Knife's static enabled flag is set back to true so a tap straight after another
        // is not ignored.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // A null view only resets the guards, which touch uses; otherwise performClick must return
        // true, meaning a listener took the click.
        assertTrue(view == null || view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on a corner of the view that the given links leave free, through whatever lies above it. */
    private static void touch(Activity screen, View view, View... links) throws Exception {
        View root = screen.getWindow().getDecorView();
        texts(root);
        android.graphics.Rect rect = new android.graphics.Rect();
        view.getGlobalVisibleRect(rect);
        // Starts at the top-left corner; each free corner overwrites it, so the last free one in
        // the order top-left, top-right, bottom-left, bottom-right wins. If the title covers both
        // top corners and bottom-left is free, bottom-right wins if free, else bottom-left; if
        // none is free, top-left stays. The insets of 1 and 2 keep the point inside, as Rect's
        // right and bottom are exclusive.
        int x = rect.left + 1, y = rect.top + 1;
        for (int[] p : new int[][]{{rect.left + 1, rect.top + 1}, {rect.right - 2, rect.top + 1}, {rect.left + 1, rect.bottom - 2}, {rect.right - 2, rect.bottom - 2}}) {
            boolean free = true;
            for (View link : links) {
                android.graphics.Rect r = new android.graphics.Rect();
                free &= !(link.getGlobalVisibleRect(r) && r.contains(p[0], p[1]));
            }
            if (free) {
                x = p[0];
                y = p[1];
            }
        }
        click(null);
        // A down and an up at one point 50 ms apart make a tap; sending it to the decor view lets
        // any view lying above take it first.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's pull down on the list: the spinner shows and the screen is told to refresh. */
    private static void pull(android.support.v4.widget.SwipeRefreshLayout swipe) throws Exception {
        // mListener is private, so it is read by reflection.
        Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) only shows the spinner without calling the listener, so onRefresh is
        // called next.
        swipe.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The server's video and story items, to add some to. */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> serverHomes() throws Exception {
        // homes is a static list on ContentRoutes, looked up by class name; items added here are
        // served in the server's later answers.
        Field homes = Class.forName("com.veldatia.secret.server.ContentRoutes").getDeclaredField("homes");
        homes.setAccessible(true);
        return (List<JSONObject>) homes.get(null);
    }

    /** The phone's storage, mounted and writable. */
    private static void storage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the service the screen asked for and runs its command. */
    private static void runService(Activity screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand takes flags 0 and start id 1, as the first start of a service would.
        Robolectric.buildService(VideoService.class, intent).create().startCommand(0, 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The visible texts under the view once laid out on a tall screen. */
    private static List<String> texts(View view) {
        // Exact measure specs of 480 by 4000 make the view lay out as on a tall screen, so long
        // lists bind most of their rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return StartProgram.visibleTexts(view);
    }

    /** A signed-in call straight to the server, to set its state. */
    private int call(String method, String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        // Signed-in calls send the token and user key as headers.
        http.setRequestProperty("token", com.veldatia.secret.util.AppPrefs.getToken());
        http.setRequestProperty("user-key", com.veldatia.secret.util.AppPrefs.getUserKey());
        // getResponseCode sends the request; the body is never read.
        return http.getResponseCode();
    }

    /** Waits as ServerTestBase.await does, letting posted delays elapse. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        await(() -> {
            // Advancing the clock 100 ms each poll lets postDelayed work run, which a plain idle()
            // would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }
}
