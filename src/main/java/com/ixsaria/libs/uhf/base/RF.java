/*
 * Groups radio settings. InventoryTarget maps the strings "a" and "b" to bytes 0 and 1 and back,
 * returning -1 or null for anything else, and Power holds fixed bounds for output power.
 */
package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class RF {
	public static class InventoryTarget {
		public static final String A = "a";
		public static final String B = "b";

		private static final HashMap<String, Byte> mCommandMap = new HashMap<String, Byte>();
		private static final HashMap<Byte, String> mDescMap = new HashMap<Byte, String>();

		static {
			// The reverse map is filled from mCommandMap, so initCommandMap, which fills the forward
			// map, must run first.
			initCommandMap();
			initDescMap();
		}

		private static void initCommandMap() {
			mCommandMap.put(A, (byte) 0);
			mCommandMap.put(B, (byte) 1);
		}

		private static void initDescMap() {
			Iterator<Entry<String, Byte>> iter = mCommandMap.entrySet()
					.iterator();
			String key;
			Byte value;
			while (iter.hasNext()) {
				Entry<String, Byte> entry = iter.next();
				key = entry.getKey();
				value = entry.getValue();
				mDescMap.put(value, key);
			}
		}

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

	/**
	 * A non-static inner class may still hold these fields because they are compile-time
	 * constants, so they are read as RF.Power.MAX_RF_POWER with no instance.
	 */
	public class Power {
		/**
		 * 最小天线功率
		 */
		public static final byte MIN_RF_POWER = 0;
		/**
		 * The dynamic range, 20 to 33, shares its maximum with the fixed 0 to 33 range and differs
		 * only at the minimum.
		 */
		public static final byte DYNAMIC_MIN_RF_POWER = 20;
		/**
		 * 最大天线功率
		 */
		public static final byte MAX_RF_POWER = 33;
		public static final byte DYNAMIC_MAX_RF_POWER = 33;
	}
}
