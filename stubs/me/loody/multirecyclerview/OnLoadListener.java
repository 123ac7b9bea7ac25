// Stands in for me.loody.multirecyclerview.OnLoadListener (pull-to-refresh and load-more callbacks).
package me.loody.multirecyclerview;

public interface OnLoadListener {
    void onRefresh();

    void onLoadMore();
}
