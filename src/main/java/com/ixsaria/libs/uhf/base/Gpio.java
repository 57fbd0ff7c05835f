/*
 * Maps GPIO level and pin strings to command bytes and back. The static initializer fills the
 * forward map, then inverts it into the reverse map that getDesc reads. Unknown input gives -1 or
 * null.
 */
package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class Gpio {
	public static final String GPIO_LOW = "low";
	public static final String GPIO_HELGHT = "height";
	public static final String GPIO_3 = "gpio3";
	public static final String GPIO_4 = "gpio4";
	
	public static final String GPIO_1 = "gpio1";
	public static final String GPIO_2 = "gpio2";

	private static final HashMap<String, Byte> mCommandMap = new HashMap<String, Byte>();
	private static final HashMap<Byte, String> mDescMap = new HashMap<Byte, String>();

	static {
		// initDescMap copies only what initCommandMap has already put in, so swapping these calls
		// would leave the reverse map empty.
		initCommandMap();
		initDescMap();
	}

	private static void initCommandMap() {
		mCommandMap.put(GPIO_LOW, (byte) 0);
		mCommandMap.put(GPIO_HELGHT, (byte) 1);
		mCommandMap.put(GPIO_3, (byte) 3);
		mCommandMap.put(GPIO_4, (byte) 4);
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
	 * GPIO_3 gives 3, while GPIO_1, GPIO_2 and null are not keys and give -1.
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
