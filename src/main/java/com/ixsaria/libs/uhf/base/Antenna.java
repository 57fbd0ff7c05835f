/*
 * Two-way lookup between antenna command names and their byte codes, built once in the static
 * block. The name-to-byte map is filled first and the reverse map is derived from it, so
 * initCommandMap must run before initDescMap.
 */
package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Antenna {

    public final static String CLOSE = "close";

    private static final HashMap<String, Byte> mCommandMap = new HashMap<String, Byte>();
    private static final HashMap<Byte, String> mDescMap = new HashMap<Byte, String>();

    static {
        initCommandMap();
        initDescMap();
    }

    private static void initCommandMap() {
        mCommandMap.put(CLOSE, (byte) 0x00);
    }

    /**
     * If two names ever shared one byte, only one of them would survive in the reverse map,
     * depending on the iteration order of the HashMap.
     */
    private static void initDescMap() {
        Set<Map.Entry<String, Byte>> entries = mCommandMap.entrySet();
        for (Map.Entry<String, Byte> entry : entries) {
            String key = entry.getKey();
            Byte val = entry.getValue();

            mDescMap.put(val, key);
        }
    }

    public static byte getCommand(String desc) {
        // An unknown or null name yields -1 (0xFF); "close" yields 0x00.
        byte cmd = -1;
        if (mCommandMap.containsKey(desc))
            cmd = mCommandMap.get(desc);

        return cmd;
    }

    public static String getDesc(byte command) {
        // A code with no entry yields null.
        String desc = null;
        if (mDescMap.containsKey(command))
            desc = mDescMap.get(command);

        return desc;
    }
}
