/*
 * Handles a tap on one address row: marks that address checked, tells the adapter's listener if
 * one is set, unchecks every other address in the adapter's list, and then redraws the whole list
 * so each toggle matches its flag.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import com.veldatia.secret.model.Address;
import com.veldatia.secret.util.DebugLog;

class AddressCheckClickListener implements View.OnClickListener {
    final AddressListAdapter addressAdapter;
    final Address address;
    final int position;

    AddressCheckClickListener(AddressListAdapter addressAdapter, Address address, int position) {
        this.addressAdapter = addressAdapter;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        address.isChecked = true;
        if (addressAdapter.listener != null) {
            addressAdapter.listener.onAddressSelected(address);
        }
        // The comparison is by index, not by object, so the stored position must still match the
        // list when the tap comes.
        for (int i = 0; i < addressAdapter.addresses.size(); i++) {
            if (i != position)
                addressAdapter.addresses.get(i).isChecked = false;
        }
        addressAdapter.notifyDataSetChanged();
        DebugLog.logInfo("选中" + address.street);
    }
}
