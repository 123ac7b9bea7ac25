/*
 * Binds items to rows with a title, a tag line and a cover image, then marks each row as video or
 * text with a type icon, showing the duration only for videos. The tag line and duration are built
 * from format strings in the resources.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldatia.secret.R;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.util.ImageLoader;

public class VideoAdapter extends BaseQuickAdapter<Video> {
    private Activity activity;

    public VideoAdapter(Activity context) {
        super(context, R.layout.item_video_fav, null);
        this.activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        helper.setText(R.id.txt_title, item.title)
                .setText(R.id.txt_tag,
                        String.format(activity.getResources().getString(R.string.video_title), item.tag_name))
                .setImageUrl(R.id.iv_new, TextUtils.isEmpty(item.square_img_url) ? item.img_url : item.square_img_url);
        TextView tvTime = (TextView) helper.getView(R.id.txt_time);
        ImageView ivType = (ImageView) helper.getView(R.id.iv_type);
        // Rows are reused, so each branch sets both the icon and the time visibility; an item_type
        // other than video or text changes neither and keeps what the reused row last showed.
        if (TextUtils.equals("video", item.item_type)) {
            ImageLoader.loadResource(R.drawable.ic_type_video, ivType);
            tvTime.setVisibility(View.VISIBLE);
            // The duration is filled into the video_time format string.
            tvTime.setText(String.format(activity.getResources().getString(R.string.video_time), item.video_time));
        } else if (TextUtils.equals("text", item.item_type)) {
            ImageLoader.loadResource(R.drawable.ic_type_text, ivType);
            tvTime.setVisibility(View.GONE);
        }
    }
}
