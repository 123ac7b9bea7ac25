/*
 * Shows the paged comment list for one target, either a home item or a recommender, with pinned
 * top comments in a list header, pull-to-refresh, scroll-to-load-more and an input box for posting
 * a comment. The static start methods put the target id and type in the intent. onCreate reads
 * them, builds the list in initViews and schedules the first load. loadNextPage asks SecretApi for
 * the current page, and handleCommentsResponse turns a page's JSON into adapter rows and advances
 * page. page and hasMore are shared by the refresh, load-more and retry paths, so each reset sets
 * them together.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.veldatia.secret.adapter.CommentAdapter;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Comment;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

public class CommentActivity extends ToolbarActivity implements View.OnClickListener {
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_ID = "extra_id";
    /**
     * Values for EXTRA_TYPE. The stored type is passed unchanged to SecretApi together with the id
     * for both loading and posting.
     */
    public static final int TYPE_HOME_ITEM = 1;
    public static final int TYPE_RECOMMENDER = 2;
    /**
     * Checked against the trimmed text in onClick, so a 101-character comment is rejected with a
     * toast and never sent.
     */
    private static final int MAX_COMMENT_LENGTH = 100;
    CommentAdapter adapter;
    /**
     * Next page to request. It starts at 1, goes back to 1 on every reset, and grows only after a
     * page returns at least one comment.
     */
    int page = 1;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.panel_root)
    KPSwitchFSPanelLinearLayout panelRoot;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    LinearLayout topCommentLayout;
    LinearLayout topContentLayout;
    View headerView;
    TextView tipText;
    ImageView arrowView;
    int requestedPage = 1;
    private List<Comment> topComments;
    /**
     * Cleared when a page comes back empty. loadNextPage sends nothing while it is false, until a
     * reset or the retry button sets it again.
     */
    private boolean hasMore = true;
    public boolean canLoad = true;
    boolean hasTopComments = false;
    boolean loadingMore = false;
    private View footerView;
    /**
     * -1 means the intent carried no id, and loadNextPage then sends no request at all.
     */
    private int targetId = -1;
    private int targetType = -1;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    public static void startForHomeItem(Context context, int id) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, TYPE_HOME_ITEM);
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "comment_list");
    }

    public static void startForRecommender(Context context, int id) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, TYPE_RECOMMENDER);
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "comment_list");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_comment));
        ButterKnife.bind(this);
        // Both extras default to -1 when missing, matching the field defaults.
        targetId = getIntent().getIntExtra(EXTRA_ID, -1);
        targetType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        // initViews has to run first because the load path writes into the adapter it creates.
        initViews();
        loadFirstPage();
    }

    /**
     * The header is inflated only once and then reused. The two layouts are looked up again on
     * each call, before refreshTopComments, which needs topCommentLayout set.
     */
    private View createHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.header_comment,
                    (ViewGroup) mRecyclerView.getParent(), false);
        }
        topCommentLayout = (LinearLayout) headerView.findViewById(R.id.ll_top_comment);
        topContentLayout = (LinearLayout) headerView.findViewById(R.id.ll_content);
        refreshTopComments();
        return headerView;
    }

    private View createLoadingView() {
        return LayoutInflater.from(mContext).inflate(R.layout.progress_bar,
                (ViewGroup) mRecyclerView.getParent(), false);
    }


    /**
     * The footer is inflated only once. tipText and arrowView are set here because
     * handleCommentsResponse writes to them right after adding the footer, and tapping the tip
     * triggers a retry.
     */
    final View createFooterView() {
        if (footerView == null) {
            footerView = LayoutInflater.from(mContext)
                    .inflate(R.layout.view_gameover, (ViewGroup) mRecyclerView.getParent(), false);
        }
        tipText = (TextView) footerView.findViewById(R.id.tv_bottom_tip);
        arrowView = (ImageView) footerView.findViewById(R.id.iv_arrow_right);
        tipText.setOnClickListener(new CommentRetryClickListener(this));
        return footerView;
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CommentAdapter(mContext);
        // 添加头部和加载中的底部
        adapter.addHeaderView(createHeaderView());
        adapter.setLoadingView(createLoadingView());
        // The same call is repeated in handleCommentsResponse whenever a first page replaces the
        // data.
        adapter.openLoadMore(5, true);
        // 添加滚动加载更多监听
        adapter.setOnLoadMoreListener(new CommentLoadMoreListener(this));
        mRecyclerView.setAdapter(adapter);
        // 下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mSwipeRefreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        mRecyclerView.setOnTouchListener(new CommentTouchListener(this));
        // Hooks the panel into the keyboard helper so the panel can later record keyboard state in
        // onPause and be hidden on back.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, panelRoot);
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.attach(panelRoot, null,
                mEtComment, new CommentKeyboardListener(this));
    }

    /**
     * Resets paging to page 1 and defers the fetch by 500 ms through a Handler on the calling
     * thread.
     */
    public void loadFirstPage() {
        page = 1;
        requestedPage = page;
        hasMore = true;
        new Handler().postDelayed(new CommentRefreshRunnable(this), 500);
    }

    /**
     * The null check covers a call made before the views are bound. The spinner starts before the
     * 800 ms delay, so the user gets feedback at once.
     */
    public void refreshComments() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        page = 1;
        requestedPage = page;
        hasMore = true;
        new Handler().postDelayed(new CommentReloadRunnable(this), 800);
    }

    /**
     * Sends nothing when the id is missing or the last page was empty. Otherwise it requests the
     * current page value, which handleCommentsResponse advances.
     */
    final void loadNextPage() {
        if (targetId != -1 && hasMore) {
            SecretApi.getComments(mContext, targetId, targetType, page,
                    new CommentLoadCallback(this, mContext));
        }
    }

    /**
     * Example: page 1 returns 10 comments, so they replace the data and page becomes 2. A later
     * empty page 3 leaves page at 3, clears hasMore, adds the footer and shows the end text. An
     * empty page 1 instead clears the rows and shows the "no comments yet" tip.
     */
    void handleCommentsResponse(JSONObject response) {
        // Top comments come only with the first page, so later pages leave the header as it is.
        if (page == 1) {
            parseTopComments(response);
        }
        List<Comment> commentList = JsonUtils.fromJsonArrayField(response, "comments", Comment.class);
        if (commentList != null && commentList.size() > 0) {
            if (page == 1) {
                adapter.setNewData(commentList);
                adapter.openLoadMore(5, true);
            } else {
                adapter.notifyDataChangedAfterLoadMore(commentList, true);
            }
            // Advancing only on a non-empty page means a retry after an empty result asks for the
            // same page again.
            page++;
        } else {
            if (page == 1) {
                // Clears old rows when a refresh returns nothing, so stale comments do not stay on
                // screen.
                adapter.getData().clear();
            }
            hasMore = false;
            adapter.notifyDataChangedAfterLoadMore(false);
            loadingMore = false;
            // Checking the count keeps repeated empty pages from stacking more than one footer.
            if (adapter.getFooterViewsCount() == 0) {
                adapter.addFooterView(createFooterView());
            }
            if (page == 1) {
                tipText.setText("还没有评论，快来抢沙发吧~");
            } else {
                tipText.setText("没有啦~");
            }
            arrowView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads top_comments as a string field and parses it into the list that refreshTopComments
     * renders.
     */
    private void parseTopComments(JSONObject jsonObject) {
        topComments = JsonUtils.fromJsonArrayString(jsonObject.optString("top_comments"),
                Comment.class);
        refreshTopComments();
    }

    /**
     * Rebuilds the header rows from scratch each time and skips null entries. A null or empty list
     * hides the whole section.
     */
    private void refreshTopComments() {
        if (topComments != null && topComments.size() > 0) {
            topCommentLayout.setVisibility(View.VISIBLE);
            topContentLayout.removeAllViews();
            for (int i = 0; i < topComments.size(); i++) {
                Comment topComment = topComments.get(i);
                if (topComment == null) continue;
                topContentLayout.addView(createCommentView(topComment));
            }
        } else {
            topCommentLayout.setVisibility(View.GONE);
        }
    }

    private View createCommentView(Comment comment) {
        // The row is inflated without a parent because topContentLayout adopts it afterwards.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
        ImageView iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        ImageView iv_like = (ImageView) view.findViewById(R.id.iv_like);
        TextView tv_like_count = (TextView) view.findViewById(R.id.tv_like_count);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_comment);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_date);
        LinearLayout ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
        ImageLoader.loadAvatar(comment.avatar, iv_avatar);
        tv_name.setText(TextUtils.isEmpty(comment.user_name) ? "" : comment.user_name);
        iv_like.setBackgroundResource(
                comment.liked ? R.drawable.ic_like_list_highlight : R.drawable.ic_like_list);
        // The count is turned into a String first, since setText with a bare int would treat it as
        // a resource id.
        tv_like_count.setText("" + comment.like_count);
        tv_content.setText(comment.body);
        tv_time.setText(TextUtils.isEmpty(comment.created_at) ? "" : DateUtils
                .formatRelativeTime(comment.created_at));
        // The listener receives the count view and the icon so that it can update this row in
        // place.
        ll_like.setOnClickListener(new CommentLikeClickListener(this, comment, tv_like_count, iv_like));
        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The panel records the keyboard state here so the keyboard helper attached in initViews
        // can restore it.
        panelRoot.recordKeyboardStatus(getWindow());
    }

    @OnClick({
            R.id.btn_comment
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment:
                // The text is trimmed first, so input made only of spaces counts as empty.
                content = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast("评论不能为空!");
                } else if (content.length() > MAX_COMMENT_LENGTH) {
                    ToastUtils.showShortToast("评论不能超过100字");
                } else {
                    SecretApi.postComment(mContext, targetId, targetType,
                            content, new CommentSendCallback(this, mContext));
                }
                break;
            // Retry: hasMore is forced back on so that loadNextPage requests the same page again.
            case R.id.btn_connect_failed:
                hasMore = true;
                loadNextPage();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // Acts only when the back key is released. A visible panel is hidden and the event is
        // consumed, so the activity does not close. Otherwise the event falls through to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (panelRoot.getVisibility() != View.GONE) {//如果面板是显示状态,则隐藏,不执行下一步
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                handled = true;
            }
        }

        if (!handled) {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }
}
