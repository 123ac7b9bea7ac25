package com.veldatia.secret;

import com.veldatia.secret.widget.RegionPicker;

/**
 * Keeps the picked region on the form and shows it.
 */
class AddressRegionPickListener implements RegionPicker.OnRegionSelectedListener {
    final AddressEditActivity activity;

    AddressRegionPickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionSelected(String province, String city, String district) {
        activity.province = province;
        activity.city = city;
        activity.district = district;
        // The fields are set before the text, and the three parts are joined with single spaces.
        activity.tv_address_regions.setText(province + " " + city + " " + district);
    }
}
