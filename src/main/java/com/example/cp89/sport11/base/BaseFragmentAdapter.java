/*
 * Pager adapter over a fixed list of fragments, with optional titles. It makes the pager treat
 * each item as changed and gives each fragment an ID based on its identity, so new instances
 * replace old ones.
 */
package com.example.cp89.sport11.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.cp89.sport11.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment Adapter
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this with the caller's list, so outside changes to that list show
     * here.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles list gives "" for every position.
        return !CollectionUtils.isEmpty(titles) ? titles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that every item has changed, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // A new fragment instance at the same position gets a new ID, so the old instance is not
        // reused.
        return System.identityHashCode(fragments.get(position));
    }
}
