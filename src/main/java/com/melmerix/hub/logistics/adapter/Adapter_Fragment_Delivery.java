package com.melmerix.hub.logistics.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter of the delivery and work-order detail tabs.
 */
public class Adapter_Fragment_Delivery extends Adapter_Fragment {

	public Adapter_Fragment_Delivery(FragmentManager fm) {
		// Adds nothing to Adapter_Fragment; the tabs are the ones the caller adds.
		super(fm);
	}
}
