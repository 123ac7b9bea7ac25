/*
 * Applies StoryFragment's stories reply. onJsonObject replaces the list contents and creates or
 * refreshes the pager adapter. dispatchResult ends the pull-to-refresh and picks between the story
 * pager and the connect-failed view.
 */
package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.adapter.StoryPagerAdapter;
import com.veldatia.secret.model.Story;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

import java.util.List;

/**
 * Puts the loaded stories into the pager; an empty result shows the retry view.
 */
class StoryLoadCallback extends JsonResponseHandler {
    final StoryFragment fragment;

    StoryLoadCallback(StoryFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        List<Story> list = JsonUtils.fromJsonArrayField(object, "stories", Story.class);
        // A null list, or a fragment that no longer has its views, leaves the previous stories in
        // place.
        if (list == null || fragment.mFlStory == null) {
            return;
        }
        // clear and addAll keep the same list object the StoryPagerAdapter was built with, so
        // notifyDataSetChanged sees the new stories.
        fragment.stories.clear();
        fragment.stories.addAll(list);
        if (fragment.pagerAdapter == null) {
            fragment.pagerAdapter = new StoryPagerAdapter(fragment.stories, fragment.getChildFragmentManager());
            fragment.viewPager.setAdapter(fragment.pagerAdapter);
        } else {
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        if (fragment.mFlStory == null) {
            return;
        }
        fragment.mPullToRefreshViewPager.onRefreshComplete();
        // An empty list, including one that came from an empty reply, shows mFlConnectFailed
        // instead of the stories.
        boolean empty = fragment.stories.isEmpty();
        fragment.mFlStory.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.mFlConnectFailed.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
