/*
 * Pages through stories with one TopModelFragment per story, titled by position and count.
 */
package com.veldatia.secret.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.veldatia.secret.fragment.TopModelFragment;
import com.veldatia.secret.model.Story;

import java.util.List;

public class StoryPagerAdapter extends FragmentPagerAdapter {

    List<Story> stories;

    public StoryPagerAdapter(List<Story> stories, FragmentManager fm) {
        super(fm);
        this.stories = stories;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem may return a fragment the FragmentManager already holds instead of
        // calling getItem, so setting the story here keeps reused fragments in step with the list.
        TopModelFragment fragment = (TopModelFragment) super.instantiateItem(container, position);
        fragment.setStory(stories.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return stories == null ? 0 : stories.size();
    }

    @Override
    public Fragment getItem(int position) {
        return TopModelFragment.newInstance(stories.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page 0 of 5 is titled "1-5".
        return position + 1 + "-" + getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as changed, so each page is
        // instantiated again and picks up its story in instantiateItem.
        return POSITION_NONE;
    }
}
