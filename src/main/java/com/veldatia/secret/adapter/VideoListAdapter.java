package com.veldatia.secret.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a.a.b_2;
import com.a.a.a.a.f;
import com.veldatia.secret.R;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.util.ImageLoader;

public class VideoListAdapter extends b_2<Video> {
    private Activity activity;

    public VideoListAdapter(Activity activity) {
        super(activity, R.layout.item_newest, null);
        this.activity = activity;
    }

    @Override
    protected void a(com.a.a.a.a.f helper, Video video) {
        //便捷的视图显示
        helper.a(R.id.txt_title, (CharSequence) video.title).a(R.id.txt_tag, (CharSequence) String.format(activity
                .getResources().getString(R.string.video_title), video.tag_name)).a(R.id.iv_index, video.img_url)
                .b(R.id.iv_vip, R.drawable.img_vip).b(R.id.iv_vip, video.vip).b(R.id.iv_new, R.drawable.img_new)
                .b(R.id.iv_new, video.fresh);
        TextView txt_time = (TextView) helper.d(R.id.txt_time);
        ImageView iv_type = (ImageView) helper.d(R.id.iv_type);
        // Item types other than video or text leave the icon and time view as a recycled row set
        // them.
        if (TextUtils.equals("video", video.item_type)) {
            ImageLoader.display(R.drawable.ic_type_video, iv_type);
            txt_time.setVisibility(View.VISIBLE);
            txt_time.setText(String.format(activity.getResources().getString(R.string.video_time), video.video_time));
        } else if (TextUtils.equals("text", video.item_type)) {
            ImageLoader.display(R.drawable.ic_type_text, iv_type);
            txt_time.setVisibility(View.GONE);
        }
    }
}
