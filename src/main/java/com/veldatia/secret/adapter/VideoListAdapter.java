/*
 * Fills video list rows through BaseQuickAdapter with the title, a formatted tag line, a cover
 * image loaded from its URL, and VIP and new badges shown according to the item's flags. The
 * item_type then chooses the type icon and whether the duration line shows.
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

public class VideoListAdapter extends BaseQuickAdapter<Video> {
    private Activity activity;

    public VideoListAdapter(Activity activity) {
        super(activity, R.layout.item_newest, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video video) {
        //便捷的视图显示
        helper.setText(R.id.txt_title, video.title).setText(R.id.txt_tag, String.format(activity
                .getResources().getString(R.string.video_title), video.tag_name)).setImageUrl(R.id.iv_index, video.img_url)
                .setImageResource(R.id.iv_vip, R.drawable.img_vip).setVisible(R.id.iv_vip, video.vip).setImageResource(R.id.iv_new, R.drawable.img_new)
                .setVisible(R.id.iv_new, video.fresh);
        TextView txt_time = (TextView) helper.getView(R.id.txt_time);
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);
        // Only the values video and text are handled. Any other item_type leaves the type icon and
        // the time view as the reused row had them.
        if (TextUtils.equals("video", video.item_type)) {
            ImageLoader.display(R.drawable.ic_type_video, iv_type);
            txt_time.setVisibility(View.VISIBLE);
            // The duration is inserted into the video_time format string resource.
            txt_time.setText(String.format(activity.getResources().getString(R.string.video_time), video.video_time));
        } else if (TextUtils.equals("text", video.item_type)) {
            ImageLoader.display(R.drawable.ic_type_text, iv_type);
            txt_time.setVisibility(View.GONE);
        }
    }
}
