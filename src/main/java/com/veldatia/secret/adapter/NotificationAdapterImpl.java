/*
 * Lists broadcasts in a RecyclerView and opens one in BrowserActivity when its row is tapped.
 * onBindItemViewHolder fills the title and preview text from the broadcast at that position and
 * toggles the unread marker. It also attaches a BroadcastClickListener carrying the broadcast id,
 * which builds the broadcast's URL with the current token when clicked.
 */
package com.veldatia.secret.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.BrowserActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.model.Broadcast;
import com.veldatia.secret.net.api.ApiUrlBuilder;
import com.veldatia.secret.util.AppInfo;

import java.util.List;

import me.loody.multirecyclerview.BaseRecyclerAdapter;

public class NotificationAdapterImpl extends BaseRecyclerAdapter<Broadcast> {


    /**
     * The pattern goes through ApiUrlBuilder.buildUrl first; String.format then puts the broadcast
     * id into %1$d and the token into %2$s.
     */
    public static final String BROADCAST_URL_FORMAT = "/api/v1/broadcasts/%1$d?token=%2$s";
    private RecyclerView recyclerView;
    private List<Broadcast> broadcasts;

    public NotificationAdapterImpl(RecyclerView recyclerView, List<Broadcast> broadcasts) {
        super(recyclerView, broadcasts);
        this.recyclerView = recyclerView;
        this.broadcasts = broadcasts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broadcast,
                parent, false);
        return new MyOwnHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOwnHolder myHolder = (MyOwnHolder) holder;
        Broadcast broadcast = broadcasts.get(position);
        myHolder.mTvTitle.setText(broadcast.title);
        myHolder.mTvBody.setText(broadcast.preview_body);
        // INVISIBLE rather than GONE, so the marker keeps its space and the row layout does not
        // shift between read and unread items.
        if (broadcast.read) {
            myHolder.mIsRead.setVisibility(View.INVISIBLE);
        } else {
            myHolder.mIsRead.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind, so a recycled row opens the broadcast it now shows.
        myHolder.ll_content.setOnClickListener(new BroadcastClickListener(broadcast.id));
    }


    public static class MyOwnHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.isRead)
        ImageView mIsRead;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_body)
        TextView mTvBody;
        @Bind(R.id.ll_content)
        LinearLayout ll_content;

        public MyOwnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,
                    itemView);
        }
    }

    private class BroadcastClickListener implements View.OnClickListener {
        private int broadcastId;

        public BroadcastClickListener(int broadcastId) {
            this.broadcastId = broadcastId;
        }


        @Override
        public void onClick(View v) {
            // For broadcast id 42 the path becomes /api/v1/broadcasts/42?token= followed by the
            // token AppInfo holds at click time, not at bind time.
            BrowserActivity.start(recyclerView.getContext(), String.format(ApiUrlBuilder.buildUrl
                    (BROADCAST_URL_FORMAT), this.broadcastId, AppInfo.getToken()), false);

        }
    }
}
