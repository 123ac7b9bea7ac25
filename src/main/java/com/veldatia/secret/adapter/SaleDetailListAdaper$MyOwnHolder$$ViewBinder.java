/*
 * Binds the three text views of a sale-detail row holder by id and sets them back to null on
 * unbind.
 */
package com.veldatia.secret.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class SaleDetailListAdaper$MyOwnHolder$$ViewBinder<T extends SaleDetailListAdaper.MyOwnHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the layout has no view with
        // this id. castView then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null lets the holder drop its references to the row's views.
        target.mTvDate = null;
        target.mTvName = null;
        target.mTvPrice = null;
    }
}
