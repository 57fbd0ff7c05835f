/*
 * Two-way lookup between the beeper modes MUTE, INVENTORY and LABEL and the byte codes 0x00, 0x01
 * and 0x02. The static block fills the name map and then derives the code map from it, so the
 * order of the two init calls matters.
 */
package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Beeper {

    public static final String MUTE = "MUTE";
    public static final String INVENTORY = "INVENTORY";
    public static final String LABEL = "LABEL";

    private static final HashMap<String, Byte> mCommandMap = new HashMap<String, Byte>();

    private static final HashMap<Byte, String> mDescMap = new HashMap<Byte, String>();

    static {
        initCommandMap();
        initDescMap();
    }

    private static void initCommandMap() {
        mCommandMap.put(MUTE, (byte) 0x00);
        mCommandMap.put(INVENTORY, (byte) 0x01);
        mCommandMap.put(LABEL, (byte) 0x02);
    }

    private static void initDescMap() {
        Set<Map.Entry<String, Byte>> entries = mCommandMap.entrySet();
        for (Map.Entry<String, Byte> entry : entries) {
            String key = entry.getKey();
            Byte val = entry.getValue();

            mDescMap.put(val, key);
        }
    }

    public static byte getCommand(String desc) {
        // Keys are case-sensitive, so "mute" or a null name yields -1.
        byte cmd = -1;
        if (mCommandMap.containsKey(desc))
            cmd = mCommandMap.get(desc);

        return cmd;
    }

    public static String getDesc(byte command) {
        // For example, (byte) 0x02 gives "LABEL" and 0x03 gives null.
        String desc = null;
        if (mDescMap.containsKey(command))
            desc = mDescMap.get(command);

        return desc;
    }
}
