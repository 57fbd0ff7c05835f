/*
 * Drives a PSAM card slot over a serial link. open powers and switches the named slot on, opens
 * the link at 9600 and returns the first bytes read. xfer exchanges data over that link, and close
 * releases the link and turns the slot off.
 */
package com.lorlanex.pda.psam;

import com.lanletix.psam.PSAM;
import com.port.Adapt;
import com.port.Link;

public class PsamReader
		extends PSAM {
	private String slotName;
	Link link;

	public PsamReader(int numID) {
		slotName = "PSAM";
		link = null;
		// Any positive id selects the second slot; zero or a negative id keeps the first.
		if (numID > 0)
			slotName = "PSAM2";
	}

	@Override
	protected void finalize() {
		close();
	}

	@Override
	public void close() {
		try {
			link.close();
			link = null;
			Adapt.getSwitchmanagerInstance().disable(slotName);
			Adapt.getPowermanagerInstance().disable(slotName);
		} catch (Exception e) {
		}
	}

	@Override
	public byte[] open(String communicationArg) {
		try {
			link = Adapt.getLinkmanagerInstance().getLink(slotName);
			Adapt.getPowermanagerInstance().enable(slotName);
			Adapt.getSwitchmanagerInstance().enable(slotName);
			if (!link.open("9600"))
				return null;
			// Returns only the bytes actually read, or null when none arrive or any step throws.
			byte[] rep = new byte[1024];
			int len = link.read(rep);
			if (len > 0) {
				byte[] data = new byte[len];
				System.arraycopy(rep, 0, data, 0, len);
				return data;
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public byte[] xfer(byte[] data, int offset, int length) {
		if (link == null)
			return null;

		Adapt.getSwitchmanagerInstance().enable(slotName);
		return link.xfer(data, offset, length);
	}
}
