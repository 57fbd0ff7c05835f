package com.melmerix.hub.logistics.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;

/**
 * Pager adapter over a caller-filled list of fragments; titles are kept in a parallel list, so
 * both lists must stay the same length and in the same order.
 */
public class Adapter_Fragment_RouteBook extends FragmentStatePagerAdapter {


	private List<Fragment> mFragmentList = new ArrayList<>();
	private List<String> mFragmentTitleList = new ArrayList<>();

	private FragmentManager manager;

	public Adapter_Fragment_RouteBook(FragmentManager fm) {
		super(fm);
		this.manager = fm;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragmentList.get(position);
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}

	public void addFragment(FragmentSupport fragment, String title) {
		mFragmentList.add(fragment);
		mFragmentTitleList.add(title);
	}


	/**
	 * Out-of-range positions throw inside the try and are only logged; the adapter is still
	 * notified so the pager re-queries its pages.
	 */
	public void removeTabPage(int position) {
		try {
			FragmentTransaction trans;
			if (mFragmentList.size() <= 0) return;
			if (mFragmentList.get(position) == null) return;

			if (mFragmentList.get(position) != null) {
				trans = manager.beginTransaction();
				trans.remove(mFragmentList.get(position));
				trans.commit();
			}

			// Removing shifts later fragments down by one; getItemPosition then has the pager
			// re-create every page at its new index.
			mFragmentList.remove(position);
			mFragmentTitleList.remove(position);
		} catch (Exception ex) {
			notifyDataSetChanged();
			ex.printStackTrace();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page returns POSITION_NONE: this adapter keeps its fragments and their saved state
		// by position, so after a removal the pager must destroy and re-create every page at its
		// new position instead of keeping stale ones.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup viewGroup, int position, Object object) {
		super.destroyItem(viewGroup, position, object);

		try {
			FragmentTransaction trans;
			// Only pages no longer in the list, such as one left over after removeTabPage, are
			// also removed from their own fragment manager.
			if (mFragmentList.indexOf(object) == -1) {
				FragmentManager manager = ((Fragment) object).getFragmentManager();
				if (manager != null) {
					trans = manager.beginTransaction();
					trans.remove((Fragment) object);
					trans.commit();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mFragmentTitleList.get(position);
	}
}
