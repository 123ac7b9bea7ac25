/*
 * Shows one story's image and opens its detail page when tapped. The story comes from newInstance
 * or setStory. onCreateView loads the image only if a story is already set, so calling setStory
 * after the view exists changes the tap target but not the picture. A tap that ClickUtils does not
 * report as too fast starts StoryDetailActivity with the story's content URL and records an
 * analytics event.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.R;
import com.veldatia.secret.StoryDetailActivity;
import com.veldatia.secret.model.Story;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 展示一张故事图片的fragment,点击跳转到故事详情
 */
public class TopModelFragment extends BaseFragment {

    @Bind(R.id.iv)
    ImageView mIv;

    private Story story;

    public void setStory(Story story) {
        this.story = story;
    }

    public TopModelFragment() {
        // Required empty public constructor
    }

    public static TopModelFragment newInstance(Story story) {
        TopModelFragment fragment = new TopModelFragment();
        fragment.story = story;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_model, container, false);
        ButterKnife.bind(this, view);

        // Nothing is loaded when no story is set yet, and the image view keeps whatever its layout
        // gives it.
        if (story != null && mIv != null) {

            DateUtils.getEnglishMonthDay(story.publish_date);
            // If the image URL fails to load, the recommend placeholder drawable is shown instead.
            ImageLoader.getInstance().load(story.img_url).error(R.drawable.placeholder_recommend).into(mIv);
        }
        return view;
    }

    @OnClick(R.id.iv)
    public void onClick(View view) {
        // Taps that ClickUtils reports as too fast are ignored, so a double tap does not open the
        // detail page twice.
        if (!ClickUtils.isFastClick())
            switch (view.getId()) {
                case R.id.iv:
                    if (story != null) {
                        StoryDetailActivity.start(getActivity(), story.content_url, 0, false);
                        // The event is logged only when a story was present and its detail page
                        // was opened.
                        MobclickAgent.onEvent(getActivity(), "story_item_click");
                    }
                    break;
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
