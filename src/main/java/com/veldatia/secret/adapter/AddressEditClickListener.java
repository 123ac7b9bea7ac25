/*
 * Opens the address editor for one row's address, passing the adapter's activity and its
 * selectedId, which holds the id of the address most recently bound as checked.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import com.veldatia.secret.AddressEditActivity;
import com.veldatia.secret.model.Address;

class AddressEditClickListener implements View.OnClickListener {
    final AddressListAdapter addressAdapter;
    final Address address;

    AddressEditClickListener(AddressListAdapter addressAdapter, Address address) {
        this.addressAdapter = addressAdapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        AddressEditActivity.startEdit(addressAdapter.activity, address, addressAdapter.selectedId);
    }
}
