/*
 * Serves pages from two parallel lists that addFragment fills together, so page i shows fragment i
 * under title i.
 */
package com.melmerix.hub.logistics.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a caller-filled list of fragments, each shown under its title.
 */
public class Adapter_Fragment extends FragmentStatePagerAdapter {

	/**
	 * Index i in both lists belongs to the same page; only addFragment adds to them, and it adds
	 * to both, which keeps them the same length.
	 */
	private List<Fragment> mFragmentList = new ArrayList<>();
	private List<String> mFragmentTitleList = new ArrayList<>();

	public Adapter_Fragment(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return mFragmentList.get(position);
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}

	/**
	 * Nothing here notifies the pager, so pages are expected to be added before the adapter is
	 * shown.
	 */
	public void addFragment(Fragment fragment, String title) {
		mFragmentList.add(fragment);
		mFragmentTitleList.add(title);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mFragmentTitleList.get(position);
	}
}
