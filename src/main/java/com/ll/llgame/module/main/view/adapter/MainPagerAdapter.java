package com.ll.llgame.module.main.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager适配器
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Pages appear in the order they were added, and getItem(i) and getCount() read this list directly.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		return fragments.get(i);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * 添加ViewPager列表项
	 */
	public void addFragments(List<Fragment> list) {
		if (this.fragments == null) {
			this.fragments = new ArrayList<>();
		}
		// Appends and never replaces existing pages; a null list throws NullPointerException.
		this.fragments.addAll(list);
	}
}
