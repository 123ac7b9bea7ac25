// Stands in for the obfuscated BaseRecyclerViewAdapterHelper view holder (com.a.a.a.a.f).
package com.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class f extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public f(View itemView) {
        super(itemView);
    }

    /** The child view with this id, looked up once. */
    public View d(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** Sets the text of a TextView. */
    public f a(int viewId, CharSequence text) {
        ((TextView) d(viewId)).setText(text);
        return this;
    }

    /** Loads the image at this URL into an ImageView. */
    public f a(int viewId, String url) {
        Glide.with(itemView.getContext()).load(url).into((ImageView) d(viewId));
        return this;
    }

    /** Sets the image resource of an ImageView. */
    public f b(int viewId, int resId) {
        ((ImageView) d(viewId)).setImageResource(resId);
        return this;
    }

    /** Shows the view, or hides it (GONE). */
    public f b(int viewId, boolean visible) {
        d(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
