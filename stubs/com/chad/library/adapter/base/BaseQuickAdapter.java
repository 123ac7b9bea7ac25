// Stands in for BaseRecyclerViewAdapterHelper's quick adapter (com.chad.library.adapter.base.BaseQuickAdapter).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows: optional header, one row per item (layoutResId, bound by convert(helper, item)), a loading
 * row while more can be loaded, optional footer. Binding the loading row asks the listener for
 * more once, until the next notifyDataChangedAfterLoadMore or new data.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_ITEM = 0, TYPE_HEADER = 1, TYPE_LOADING = 2, TYPE_FOOTER = 3;

    /** Item click: position within the data. */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Load more requested. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final Context context;
    private final int layoutResId;
    protected List<T> mData;
    private View headerView, footerView, loadingView;
    private int pageSize = -1;
    private boolean nextLoad, loadingMore;
    private OnRecyclerViewItemClickListener itemClickListener;
    private RequestLoadMoreListener loadMoreListener;

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    private boolean isLoadMore() {
        return nextLoad && pageSize != -1 && loadMoreListener != null && mData.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + mData.size() + (isLoadMore() ? 1 : 0) + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        int pos = position - getHeaderViewsCount() - mData.size();
        if (pos < 0) {
            return TYPE_ITEM;
        }
        return pos == 0 && isLoadMore() ? TYPE_LOADING : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new BaseViewHolder(headerView);
            case TYPE_FOOTER:
                return new BaseViewHolder(footerView);
            case TYPE_LOADING:
                return new BaseViewHolder(loadingView != null ? loadingView : new ProgressBar(context));
            default:
                return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, mData.get(position - getHeaderViewsCount()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderViewsCount());
                    }
                }
            });
        } else if (type == TYPE_LOADING && !loadingMore) {
            loadingMore = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    public void setLoadingView(View view) {
        loadingView = view;
    }

    // Load more from pages of pageSize on; enable says whether there is a next page.
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.nextLoad = enable;
    }

    // New data replaces the list.
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        loadingMore = false;
        notifyDataSetChanged();
    }

    // A loaded page is appended; isNextLoad says whether another may follow.
    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        mData.addAll(data);
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    // The load in progress ended; isNextLoad says whether another may follow.
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        nextLoad = isNextLoad;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position + getHeaderViewsCount());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderViewsCount());
    }

    public List<T> getData() {
        return mData;
    }

    // Footer view; null removes it.
    public void addFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    public int getFooterViewsCount() {
        return footerView == null ? 0 : 1;
    }

    // Header view; null removes it.
    public void addHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerView == null ? 0 : 1;
    }
}
