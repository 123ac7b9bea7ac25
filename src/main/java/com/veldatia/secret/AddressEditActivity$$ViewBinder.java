/*
 * Wires AddressEditActivity to its layout. bind() stores the form's inputs, the region label, the
 * default toggle and two row layouts in the target's fields. It attaches click listeners to the
 * default row, the delete row and the region row, each listener holding both the binder and the
 * target. ButterKnife's findRequiredView fails with the quoted description when an id is missing.
 * unbind() nulls the eight stored fields and leaves the listeners in place.
 */
package com.veldatia.secret;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.real_name, "field 'mRealName'");
        target.mRealName = finder.castView(view, R.id.real_name, "field 'mRealName'");
        view = finder.findRequiredView(source, R.id.phone_num_value, "field 'mPhoneNumValue'");
        target.mPhoneNumValue = finder.castView(view, R.id.phone_num_value, "field 'mPhoneNumValue'");
        view = finder.findRequiredView(source, R.id.post_code_value, "field 'mPostCodeValue'");
        target.mPostCodeValue = finder.castView(view, R.id.post_code_value, "field 'mPostCodeValue'");
        view = finder.findRequiredView(source, R.id.tv_address_regions, "field 'tv_address_regions'");
        target.tv_address_regions = finder.castView(view, R.id.tv_address_regions, "field 'tv_address_regions'");
        view = finder.findRequiredView(source, R.id.address_details_value, "field 'mAddressDetailsValue'");
        target.mAddressDetailsValue = finder.castView(view, R.id.address_details_value, "field 'mAddressDetailsValue'");
        view = finder.findRequiredView(source, R.id.toggle_default, "field 'mToggleDefault'");
        target.mToggleDefault = finder.castView(view, R.id.toggle_default, "field 'mToggleDefault'");
        // The description names both the field and the method, so a lookup failure reports both
        // uses of this view. The same view is then cast into the field and given a listener.
        view = finder.findRequiredView(source, R.id.ll_default, "field 'll_default' and method 'onClick'");
        target.ll_default = finder.castView(view, R.id.ll_default, "field 'll_default'");
        view.setOnClickListener(new AddressEditDefaultClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
        target.ll_delete = finder.castView(view, R.id.ll_delete, "field 'll_delete'");
        view.setOnClickListener(new AddressEditDeleteClickListener(this, target));
        // The region row only needs a listener, so it is not kept in a field and unbind() has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_address_regions, "method 'onClick'");
        view.setOnClickListener(new AddressEditRegionsClickListener(this, target));
    }

    /**
     * Nulls exactly the eight fields assigned in bind(). Listeners stay on the views and keep
     * their reference to the target.
     */
    @Override public void unbind(T target) {
    target.mRealName = null;
    target.mPhoneNumValue = null;
    target.mPostCodeValue = null;
    target.tv_address_regions = null;
    target.mAddressDetailsValue = null;
    target.mToggleDefault = null;
    target.ll_default = null;
    target.ll_delete = null;
    }
}
