/*
 * Stand-in for the maker's UI library (com.veltevio.basic_lib): the pager adapter of a tab strip's
 * pages, titled by their tabs.
 */
package com.veltevio.basic_lib.widget.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<TabIndicator.TabEntry> tabs;

    public TabPagerAdapter(FragmentManager fm, List<TabIndicator.TabEntry> tabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
