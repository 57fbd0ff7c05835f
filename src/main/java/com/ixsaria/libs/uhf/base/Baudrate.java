/*
 * Maps baud rates to the byte codes 0x03 (38400) and 0x04 (115200) in both directions. Here the
 * byte-to-rate map is filled first and the rate-to-byte map is derived from it, so initDescMap
 * must precede initCommandMap.
 */
package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Baudrate {

	private static final byte BPS_38400 = 0x03;
	private static final byte BPS_115200 = 0x04;

	private static final HashMap<Integer, Byte> mCommandMap = new HashMap<Integer, Byte>();

	private static final HashMap<Byte, Integer> mDescMap = new HashMap<Byte, Integer>();

	static {
		initDescMap();
		initCommandMap();
	}

	private static void initCommandMap() {
		Set<Map.Entry<Byte, Integer>> entries = mDescMap.entrySet();
		for (Map.Entry<Byte, Integer> entry : entries) {
			Byte key = entry.getKey();
			Integer val = entry.getValue();

			mCommandMap.put(val, key);
		}
	}

	private static void initDescMap() {
		mDescMap.put(BPS_115200, 115200);
		mDescMap.put(BPS_38400, 38400);
	}

	public static byte getCommand(int baudrate) {
		// An unsupported rate returns 0, for example 9600 gives 0; this differs from the -1 that
		// Antenna and Beeper return for an unknown name.
		byte cmd = 0;

		if (mCommandMap.containsKey(baudrate)) {
			cmd = mCommandMap.get(baudrate);
		}

		return cmd;
	}

	public static int getDesc(byte command) {
		// A code with no entry returns 0, for example 0x03 gives 38400 and 0x05 gives 0.
		int baudrate = 0;
		if (mDescMap.containsKey(command)) {
			baudrate = mDescMap.get(command);
		}

		return baudrate;
	}
}
