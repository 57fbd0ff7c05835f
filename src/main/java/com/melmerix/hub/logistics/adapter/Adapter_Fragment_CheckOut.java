package com.melmerix.hub.logistics.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter of the check-in and check-out tabs.
 */
public class Adapter_Fragment_CheckOut extends Adapter_Fragment {

	public Adapter_Fragment_CheckOut(FragmentManager fm) {
		// Adds nothing to Adapter_Fragment; the tabs are the ones the caller adds.
		super(fm);
	}
}
