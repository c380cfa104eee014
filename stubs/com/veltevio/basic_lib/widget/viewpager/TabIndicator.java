/*
 * Stand-in for the maker's UI library (com.veltevio.basic_lib): a tab strip over a ViewPager of
 * fragments, tabs known by id.
 */
package com.veltevio.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;

import java.util.List;

public class TabIndicator extends FrameLayout {
    public static class TabEntry {
        public final int tabId;
        public final String title;
        public final Fragment fragment;

        public TabEntry(int tabId, String title, Fragment fragment) {
            this.tabId = tabId;
            this.title = title;
            this.fragment = fragment;
        }
    }

    private final SlidingTabLayout slidingTabLayout;
    private List<TabEntry> tabInfos;
    private ViewPager viewPager;

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingTabLayout = new SlidingTabLayout(context);
        addView(slidingTabLayout, new LayoutParams(-1, -1));
    }

    public void setup(int tabId, List<TabEntry> tabs, ViewPager viewPager, FragmentManager fm) {
        this.tabInfos = tabs;
        this.viewPager = viewPager;
        viewPager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
        });
        slidingTabLayout.setViewPager(viewPager);
        setCurrentTabByTabId(tabId);
    }

    /** Builds the strip over a pager that already has its adapter. */
    public void bindViewPager(ViewPager viewPager, List<TabEntry> tabs) {
        this.tabInfos = tabs;
        this.viewPager = viewPager;
        slidingTabLayout.setViewPager(viewPager);
    }

    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
    }

    public List<TabEntry> getTabInfos() {
        return tabInfos;
    }

    public SlidingTabLayout getSlidingTabLayout() {
        return slidingTabLayout;
    }

    public int getTabPosition(int tabId) {
        for (int i = 0; tabInfos != null && i < tabInfos.size(); i++) {
            if (tabInfos.get(i).tabId == tabId) {
                return i;
            }
        }
        return -1;
    }

    public void setCurrentTabByTabId(int tabId) {
        int position = getTabPosition(tabId);
        if (position >= 0) {
            viewPager.setCurrentItem(position);
        }
    }

    public void showMsg(int index, int count) {
        slidingTabLayout.showMsg(index, count);
    }

    public MsgView getMsgView(int index) {
        return slidingTabLayout.getMsgView(index);
    }
}
