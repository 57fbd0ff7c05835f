/*
 * Maps four profile strings to command bytes 0xd0 to 0xd3 and back. A static initializer fills the
 * forward map and then inverts it, and unknown input gives -1 or null.
 */
package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class Profile {
	public static final String PROFILE_0 = "profile0";
	public static final String PROFILE_1 = "profile1";
	public static final String PROFILE_2 = "profile2";
	public static final String PROFILE_3 = "profile3";

	private static final HashMap<String, Byte> mCommandMap = new HashMap<String, Byte>();
	private static final HashMap<Byte, String> mDescMap = new HashMap<Byte, String>();

	static {
		// initCommandMap fills mCommandMap, and initDescMap then inverts it, so the order of these
		// two calls matters.
		initCommandMap();
		initDescMap();
	}

	private static void initCommandMap() {
		// These values exceed 127, so the casts store them as negative bytes, 0xd0 as -48.
		// getDesc((byte) 0xd1) still finds PROFILE_1, while getDesc((byte) 1) gives null.
		mCommandMap.put(PROFILE_0, (byte) 0xd0);
		mCommandMap.put(PROFILE_1, (byte) 0xd1);
		mCommandMap.put(PROFILE_2, (byte) 0xd2);
		mCommandMap.put(PROFILE_3, (byte) 0xd3);
	}

	private static void initDescMap() {
		Iterator<Entry<String, Byte>> iter = mCommandMap.entrySet().iterator();
		String key;
		Byte value;
		while (iter.hasNext()) {
			Entry<String, Byte> entry = iter.next();
			key = entry.getKey();
			value = entry.getValue();
			mDescMap.put(value, key);
		}
	}

	/**
	 * The -1 result is 0xff as an unsigned byte, outside 0xd0 to 0xd3, so it cannot collide with a
	 * profile code.
	 */
	public static byte getCommand(String desc) {
		if (mCommandMap.containsKey(desc)) {
			return mCommandMap.get(desc);
		}
		return -1;
	}

	public static String getDesc(byte value) {
		if (mDescMap.containsKey(value)) {
			return mDescMap.get(value);
		}
		return null;
	}
}
