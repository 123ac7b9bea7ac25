// Stands in for the obfuscated BaseRecyclerViewAdapterHelper quick adapter (com.a.a.a.a.b_2).
package com.a.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows: optional header, one row per item (layoutResId, bound by a(holder, item)), a loading row
 * while more can be loaded, optional footer. Binding the loading row asks the listener for more
 * once, until the next d(boolean) or new data.
 */
public abstract class b_2<T> extends RecyclerView.Adapter<com.a.a.a.a.f> {
    private static final int TYPE_ITEM = 0, TYPE_HEADER = 1, TYPE_LOADING = 2, TYPE_FOOTER = 3;

    /** Item click: position within the data. */
    public interface d {
        void a(View view, int position);
    }

    /** Load more requested. */
    public interface f {
        void a();
    }

    private final Context context;
    private final int layoutResId;
    public List<T> g;
    private View headerView, footerView, loadingView;
    private int pageSize = -1;
    private boolean nextLoad, loadingMore;
    private d itemClickListener;
    private f loadMoreListener;

    public b_2(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.g = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void a(com.a.a.a.a.f helper, T item);

    private boolean isLoadMore() {
        return nextLoad && pageSize != -1 && loadMoreListener != null && g.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + g.size() + (isLoadMore() ? 1 : 0) + h();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        int pos = position - getHeaderCount() - g.size();
        if (pos < 0) {
            return TYPE_ITEM;
        }
        return pos == 0 && isLoadMore() ? TYPE_LOADING : TYPE_FOOTER;
    }

    @Override
    public com.a.a.a.a.f onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new com.a.a.a.a.f(headerView);
            case TYPE_FOOTER:
                return new com.a.a.a.a.f(footerView);
            case TYPE_LOADING:
                return new com.a.a.a.a.f(loadingView != null ? loadingView : new ProgressBar(context));
            default:
                return new com.a.a.a.a.f(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final com.a.a.a.a.f holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            a(holder, g.get(position - getHeaderCount()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.a(v, holder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });
        } else if (type == TYPE_LOADING && !loadingMore) {
            loadingMore = true;
            loadMoreListener.a();
        }
    }

    // Loading view
    public void a(View view) {
        loadingView = view;
    }

    public void setLoadingView(View view) {
        a(view);
    }

    // Load more from pages of pageSize on; enable says whether there is a next page.
    public void a(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.nextLoad = enable;
    }

    public void openLoadMore(int pageSize, boolean enable) {
        a(pageSize, enable);
    }

    public void enableLoadMore(int pageSize, boolean enable) {
        a(pageSize, enable);
    }

    public void setLoadMore(int pageSize, boolean enable) {
        a(pageSize, enable);
    }

    // New data replaces the list.
    public void a(List<T> data) {
        g = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> data) {
        a(data);
    }

    public void setData(List<T> data) {
        a(data);
    }

    public void setItems(List<T> data) {
        a(data);
    }

    // A loaded page is appended; isNextLoad says whether another may follow.
    public void a(List<T> data, boolean isNextLoad) {
        g.addAll(data);
        d(isNextLoad);
    }

    public void addMoreData(List<T> data, boolean isNextLoad) {
        a(data, isNextLoad);
    }

    public void addData(List<T> data, boolean isNextLoad) {
        a(data, isNextLoad);
    }

    public void addItems(List<T> data, boolean isNextLoad) {
        a(data, isNextLoad);
    }

    public void appendData(List<T> data, boolean isNextLoad) {
        a(data, isNextLoad);
    }

    // The load in progress ended; isNextLoad says whether another may follow.
    public void d(boolean isNextLoad) {
        nextLoad = isNextLoad;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean isNextLoad) {
        d(isNextLoad);
    }

    public void setHasMore(boolean isNextLoad) {
        d(isNextLoad);
    }

    public void setHasMoreData(boolean isNextLoad) {
        d(isNextLoad);
    }

    public void a(d listener) {
        itemClickListener = listener;
    }

    public void setOnItemClickListener(d listener) {
        a(listener);
    }

    public void a(f listener) {
        loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(f listener) {
        a(listener);
    }

    public void b(int position, T item) {
        g.add(position, item);
        notifyItemInserted(position + getHeaderCount());
    }

    public void removeItem(int position) {
        g.remove(position);
        notifyItemRemoved(position + getHeaderCount());
    }

    public List<T> c() {
        return g;
    }

    public List<T> getData() {
        return g;
    }

    public int getDataCount() {
        return g.size();
    }

    // Footer view; null removes it.
    public void c(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        c(footer);
    }

    public void setFooterView(View footer) {
        c(footer);
    }

    public int h() {
        return footerView == null ? 0 : 1;
    }

    public int getFooterCount() {
        return h();
    }

    public int getFooterViewsCount() {
        return h();
    }

    // Header view; null removes it.
    public void setHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        setHeaderView(header);
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public void f() {
        notifyDataSetChanged();
    }
}
