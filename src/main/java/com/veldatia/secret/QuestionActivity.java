package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.util.UrlUtils;

/**
 * Web page of common questions, shown inside the shared browser layout.
 */
public class QuestionActivity extends BrowserToolbarActivity {

    public static final String QUESTIONS_PATH = "/secret/v1/events/questions.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    /**
     * Set create_task to true when context is not an Activity, so that FLAG_ACTIVITY_NEW_TASK is
     * added.
     */
    public static void start(Context context, boolean create_task) {
        Intent intent = new Intent(context, QuestionActivity.class);
        if (create_task) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "secret_common_issue");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_question));
        String url = ApiClient.getInstance("one").buildUrl(QUESTIONS_PATH);
        webView.loadUrl(UrlUtils.appendCommonParams(url));
    }
}
