/*
 * Converts memory-bank, lock-area and lock-type strings to command bytes and back through three
 * pairs of static maps. For each pair, a forward map is filled with fixed values and then inverted
 * into a reverse map, and the lookups only read these maps afterward. The byte ranges overlap, so
 * byte 1 means EPC, USER_MEMORY or LOCK depending on which lookup is used. Callers must pick the
 * method that matches the field they decode.
 */
package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * UII存储区类
 */
public class MemBank {
	/**
	 * 保留区
	 */
	public static final String RESERVED = "reserven";
	/**
	 * EPC区
	 */
	public static final String EPC = "epc";
	/**
	 * TID
	 */
	public static final String TID = "tid";
	/**
	 * 用户区
	 */
	public static final String USER = "user";

	public static final String KILL_MEMORY = "kill_memory";
	public static final String ACCESS_MEMORY = "access_memory";
	public static final String EPC_MEMORY = "epc_memory";
	public static final String TID_MEMORY = "tid_memory";
	public static final String USER_MEMORY = "user_memory";

	private static final HashMap<String, Byte> mCommandMap = new HashMap<String, Byte>();
	private static final HashMap<Byte, String> mDescMap = new HashMap<Byte, String>();
	private static final HashMap<String, Byte> mLockCommandMap = new HashMap<String, Byte>();
	private static final HashMap<Byte, String> mLockDescMap = new HashMap<Byte, String>();
	private static final HashMap<String, Byte> mTypeCommandMap = new HashMap<String, Byte>();
	private static final HashMap<Byte, String> mTypeDescMap = new HashMap<Byte, String>();

	static {
		// initCommandMap fills mCommandMap, and initDescMap then inverts it into
		// mDescMap, so the two calls must keep this order.
		initCommandMap();
		initDescMap();
		// The lock and type pairs follow the same fill-then-invert order, and each Desc init reads
		// only its own forward map.
		initLockCommandMap();
		initLockDescMap();
		initTypeCommandMap();
		initTypeDescMap();
	}

	private static void initCommandMap() {
		mCommandMap.put(RESERVED, (byte) 0);
		mCommandMap.put(EPC, (byte) 1);
		mCommandMap.put(TID, (byte) 2);
		mCommandMap.put(USER, (byte) 3);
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
	 * EPC gives 1 and USER gives 3; any other string, null included, gives -1, which is outside
	 * the 0 to 3 range.
	 */
	public static byte getCommand(String desc) {
		if (mCommandMap.containsKey(desc)) {
			return mCommandMap.get(desc);
		}
		return -1;
	}

	/**
	 * Reverse of getCommand: (byte) 2 gives TID, and any byte outside 0 to 3 gives null.
	 */
	public static String getDesc(byte value) {
		if (mDescMap.containsKey(value)) {
			return mDescMap.get(value);
		}
		return null;
	}

	/**
	 * Each lockable memory area has its own key, so the map ends with five entries.
	 */
	private static void initLockCommandMap() {
		// These codes start at 1, not 0 as in the bank and type maps.
		mLockCommandMap.put(USER_MEMORY, (byte) 1);
		mLockCommandMap.put(TID_MEMORY, (byte) 2);
		mLockCommandMap.put(EPC_MEMORY, (byte) 3);
		mLockCommandMap.put(ACCESS_MEMORY, (byte) 4);
		mLockCommandMap.put(KILL_MEMORY, (byte) 5);
	}

	/**
	 * The bytes 1 to 5 all appear in the lock reverse map, so getDescForLock returns null only for
	 * other values.
	 */
	private static void initLockDescMap() {
		Iterator<Entry<String, Byte>> iter = mLockCommandMap.entrySet()
				.iterator();
		String key;
		Byte value;
		while (iter.hasNext()) {
			Entry<String, Byte> entry = iter.next();
			key = entry.getKey();
			value = entry.getValue();
			mLockDescMap.put(value, key);
		}
	}

	/**
	 * Uses the *_MEMORY keys, not the bank strings, so EPC gives -1 here while EPC_MEMORY gives 3.
	 */
	public static byte getCommandForLock(String desc) {
		if (mLockCommandMap.containsKey(desc)) {
			return mLockCommandMap.get(desc);
		}
		return -1;
	}

	public static String getDescForLock(byte value) {
		if (mLockDescMap.containsKey(value)) {
			return mLockDescMap.get(value);
		}
		return null;
	}

	/**
	 * The two permanent type strings contain a space and capitals, and HashMap matching is exact,
	 * so "permanent lock" gives -1.
	 */
	public static final String OPENNESS = "openness";
	public static final String LOCK = "lock";
	public static final String PERMANENT_OPENNESS = "Permanent openness";
	public static final String PERMANENT_LOCK = "Permanent lock";

	private static void initTypeCommandMap() {
		mTypeCommandMap.put(OPENNESS, (byte) 0);
		mTypeCommandMap.put(LOCK, (byte) 1);
		mTypeCommandMap.put(PERMANENT_OPENNESS, (byte) 2);
		mTypeCommandMap.put(PERMANENT_LOCK, (byte) 3);
	}

	private static void initTypeDescMap() {
		Iterator<Entry<String, Byte>> iter = mTypeCommandMap.entrySet()
				.iterator();
		String key;
		Byte value;
		while (iter.hasNext()) {
			Entry<String, Byte> entry = iter.next();
			key = entry.getKey();
			value = entry.getValue();
			mTypeDescMap.put(value, key);
		}
	}

	/**
	 * OPENNESS gives 0 and PERMANENT_LOCK gives 3, and unknown strings give -1; getDescForType
	 * maps 0 to 3 back the same way.
	 */
	public static byte getCommandForType(String desc) {
		if (mTypeCommandMap.containsKey(desc)) {
			return mTypeCommandMap.get(desc);
		}
		return -1;
	}

	public static String getDescForType(byte value) {
		if (mTypeDescMap.containsKey(value)) {
			return mTypeDescMap.get(value);
		}
		return null;
	}
}
