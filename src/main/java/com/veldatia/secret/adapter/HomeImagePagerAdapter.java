/*
 * Pages through advertisements with one HomeImageFragment each; the list may be null, and then
 * there are no pages.
 */
package com.veldatia.secret.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.veldatia.secret.fragment.HomeImageFragment;
import com.veldatia.secret.model.Advertisements;

import java.util.List;

public class HomeImagePagerAdapter extends FragmentPagerAdapter {
    private List<Advertisements> advertisements;

    public HomeImagePagerAdapter(FragmentManager fragmentManager, List<Advertisements> advertisements) {
        super(fragmentManager);
        this.advertisements = advertisements;
    }

    @Override
    public Fragment getItem(int position) {
        return HomeImageFragment.newInstance(advertisements.get(position));
    }

    @Override
    public int getCount() {
        return advertisements == null ? 0 : advertisements.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HomeImageFragment fragment = (HomeImageFragment) super.instantiateItem(container, position);
        // A fragment the manager already holds is reused rather than built by getItem, so the
        // current advertisement is set on it again here.
        fragment.setAdvertisement(advertisements.get(position));
        return fragment;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
     * and instantiateItem then sets each advertisement again.
     */
    @Override
    public int getItemPosition(Object object) {
        //此处直接刷新所有
        return POSITION_NONE;
    }
}
