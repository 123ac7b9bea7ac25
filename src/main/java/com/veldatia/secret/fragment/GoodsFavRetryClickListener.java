/*
 * Retry click for the favourites footer. It reloads only after GoodsFavHttpCallback.showToast has
 * set loadFailed; until then clicks do nothing.
 */
package com.veldatia.secret.fragment;

import android.view.View;

class GoodsFavRetryClickListener implements View.OnClickListener {
    final NewGoodsFavFragment fragment;

    GoodsFavRetryClickListener(NewGoodsFavFragment newGoodsFavFragment) {
        this.fragment = newGoodsFavFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.loadFailed) {
            this.fragment.reloadGoods();
        }
    }
}
