// Stands in for me.loody.multirecyclerview.BaseRecyclerAdapter (item rows plus a load-more footer row).
package me.loody.multirecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Shows the caller's own list, followed (when it has items) by a footer row telling the state. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private final List<T> datas;
    private LoadState state = LoadState.STATE_NORMAL;

    public BaseRecyclerAdapter(RecyclerView recyclerView, List<T> datas) {
        this.datas = datas;
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return datas.isEmpty() ? 0 : datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == datas.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return onCreateItemViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_FOOTER) {
            onBindItemViewHolder(holder, position);
            return;
        }
        ((TextView) holder.itemView).setText(state == LoadState.STATE_LOADING ? "加载中..."
                : state == LoadState.STATE_NO_MORE ? "没有更多了" : "");
    }

    public LoadState getRecyclerViewState() {
        return state;
    }

    public void setRecyclerViewState(LoadState state) {
        this.state = state;
        if (!datas.isEmpty()) {
            notifyItemChanged(datas.size());
        }
    }

    /** The list changed: shows it again and ends the load in progress. */
    public void notifyDataChanged() {
        state = LoadState.STATE_NORMAL;
        notifyDataSetChanged();
    }
}
