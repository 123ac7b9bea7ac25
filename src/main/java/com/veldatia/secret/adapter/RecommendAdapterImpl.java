/*
 * Lists recommendations in a RecyclerView, with an image, a title and a subtitle per row.
 * onBindItemViewHolder reads the item at the same position in the list given to the constructor
 * and starts a Glide load of its picture into a RecommendImageTarget. It then attaches a
 * RecommendClickListener for that item to the image.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.model.Recommend;
import com.bumptech.glide.Glide;

import java.util.List;

import me.loody.multirecyclerview.BaseRecyclerAdapter;

public class RecommendAdapterImpl extends BaseRecyclerAdapter<Recommend> {
    private List<Recommend> recommends;
    /**
     * Used only as the Glide context, which ties the image requests to this activity's lifecycle.
     */
    Activity activity;

    public RecommendAdapterImpl(RecyclerView recyclerView, Activity activity, List<Recommend> recommends) {
        super(recyclerView, recommends);
        this.recommends = recommends;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_recommond, parent, false);
        return new MyOwnHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOwnHolder myHolder = (MyOwnHolder) holder;
        Recommend recommend = recommends.get(position);

        myHolder.txt_title.setText(recommend.title);
        myHolder.txt_sub_title.setText(recommend.subtitle);
        // The placeholder drawable shows until pic_url loads. The result goes to a
        // RecommendImageTarget built from this adapter and the holder, rather than directly into
        // iv_index.
        Glide.with(activity).load(recommend.pic_url)
                .placeholder(R.drawable.placeholder_recommend).into(new
                RecommendImageTarget(this, myHolder));
        // Only the image is clickable, and the listener is replaced on each bind, so a recycled
        // row acts on its current item.
        myHolder.iv_index.setOnClickListener(new RecommendClickListener(this,recommend));
    }


    public static class MyOwnHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_index)
        ImageView iv_index;
        @Bind(R.id.txt_title)
        TextView txt_title;
        @Bind(R.id.txt_sub_title)
        TextView txt_sub_title;

        public MyOwnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
