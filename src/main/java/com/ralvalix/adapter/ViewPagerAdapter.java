/*
 * Supplies fragments to a ViewPager from a caller-given list: getItem returns the element at the
 * position, and getCount returns the list size. The constructor's list is used as is, not copied,
 * and it replaces the default empty list.
 */
package com.ralvalix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Adapter
 * 
 */
public class ViewPagerAdapter  extends FragmentPagerAdapter {

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	
	List fragments = new ArrayList();// fragment列表
	FragmentManager fragmentManager;// Fragment管理器

	public ViewPagerAdapter(FragmentManager fm,List list) {
		super(fm);
		fragments = list;
		this.fragmentManager = fm;
	}
	
}
