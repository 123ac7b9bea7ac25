/*
 * Gives list adapters a shared base that keeps the backing list, inflates each row once from the
 * subclass's layout and caches the row's child views in a holder stored as the row's tag. getView
 * creates or reuses the row and its holder, then hands both to the subclass's bindView, which
 * fills the row and returns it. The mutators change the list in place and then call
 * notifyDataSetChanged so the attached list view redraws.
 */
package com.veldatia.secret.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    /**
     * Holds the caller's own list when one is given, so the mutators below also change that list;
     * a null list is replaced by an empty one, so getCount returns 0.
     */
    protected final List<T> items;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.items = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end gives null instead of throwing.
        return position>=items.size()?null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when an item before it is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder is kept as the tag so a recycled row skips
            // both inflation and view lookups.
            convertView = View.inflate(context, getLayoutId(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return bindView(position, convertView, holder);
    }

    public abstract int getLayoutId();

    public abstract View bindView(int position, View convertView, ViewHolder holder);

    /***
     * 追加数据
     */
    public void addAll(List<T> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    /***
     * 删除数据
     */
    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /***
     * 删除数据
     */
    public void removeAt(int index) {
        // The int parameter removes by index, whereas remove(T) matches by equals and drops only
        // the first equal item.
        items.remove(index);
        notifyDataSetChanged();
    }

    /***
     * 替换数据源
     */
    public void replaceAll(List<T> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        private View itemView;

        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Each id is looked up once per row and cached; the unchecked cast means a wrong target
         * type fails with ClassCastException where the caller assigns the result.
         */
        public <V extends View> V findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
