// Stands in for me.loody.multirecyclerview.OnLoadListenerDefImpl (default listener: a refresh just ends).
package me.loody.multirecyclerview;

public class OnLoadListenerDefImpl implements OnLoadListener {
    protected final MultiRecyclerView multiRecyclerView;

    public OnLoadListenerDefImpl(MultiRecyclerView multiRecyclerView) {
        this.multiRecyclerView = multiRecyclerView;
    }

    @Override
    public void onRefresh() {
        multiRecyclerView.setLoading(false);
    }

    @Override
    public void onLoadMore() {
    }
}
