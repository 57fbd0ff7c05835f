/*
 * Reads barcodes from a serial 1D scanner module. open gets the "1DSCANNER" link, powers the
 * module with the trigger off and opens the port at 9600 8N1. decode turns the trigger on, polls
 * the link until data stops arriving, and turns it off again. cancel ends a running decode through
 * the shared scanning flag.
 */
package com.lorlanex.pda.scanner.trigger;

import android.content.Context;

import com.lanletix.scanner.Scanner;
import com.port.Adapt;
import com.port.Link;

public class TriggerScanner extends Scanner {
	private Link link = null;
	boolean scanning = false;

	@Override
	protected void finalize() {
		this.close();
	}

	@Override
	public boolean open() {
		return open(null);
	}

	@Override
	public boolean open(Context appContext) {
		try {
			if ((link = Adapt.getLinkmanagerInstance().getLink("1DSCANNER")) == null)
				return false;
			Adapt.getSwitchmanagerInstance().disable("TrigScanner");
			Adapt.getPowermanagerInstance().enable("1DSCANNER");
			Adapt.getSwitchmanagerInstance().enable("1DSCANNER");

			if (!link.open("9600:N:8:1"))
				return false;
			Thread.sleep(200);

		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	public void close() {
		try {
			Adapt.getSwitchmanagerInstance().disable("TrigScanner");
			Adapt.getPowermanagerInstance().disable("1DSCANNER");
			Adapt.getSwitchmanagerInstance().disable("1DSCANNER");
			link.close();
			link = null;
			Thread.sleep(50);
		} catch (Exception e) {
		}
	}

	@Override
	public void setIllumination(int light) {
	}

	@Override
	public synchronized byte[] decode(int timeout) {
		byte[] rep = new byte[1024];
		byte[] data = null;
		int len = 0;
		if (scanning)
			return null;
		try {
			boolean have_data = false;
			long endtime = System.currentTimeMillis();

			scanning = true;
			Adapt.getSwitchmanagerInstance().enable("1DSCANNER");
			Thread.sleep(10);
			// Input left over from before this scan is discarded once the module is switched on.
			link.clear_input();

			Adapt.getSwitchmanagerInstance().enable("TrigScanner");

			// poll until data stops arriving, the timeout passes or the scan is cancelled
			for (int i = 0; i < timeout && scanning; i += 50) {
				Thread.sleep(50);
				// Each read appends after the bytes already collected, so a barcode arriving in
				// several chunks ends up contiguous in rep; once data has arrived, the first empty
				// poll ends the scan.
				int l = link.read(rep, len, rep.length - len);
				if (l > 0) {
					len += l;
					have_data = true;
				} else if (have_data) {
					break;
				} else if (System.currentTimeMillis() - endtime > timeout) {
					break;
				}
			}
			Adapt.getSwitchmanagerInstance().disable("TrigScanner");
		} catch (Exception e) {
		}
		scanning = false;

		if (len > 0) {
			data = new byte[len];
			System.arraycopy(rep, 0, data, 0, len);
		}
		return data;
	}

	@Override
	public void cancel() {
		// Not synchronized, so it can clear the flag while decode holds the monitor; the polling
		// loop then stops at its next check and returns what it has so far.
		scanning = false;
	}

	@Override
	public boolean support(String codeType) {
		return false;
	}

	@Override
	public boolean setSupport(String codeType, boolean en) {
		return false;
	}

}
