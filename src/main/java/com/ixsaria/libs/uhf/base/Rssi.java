package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps RSSI values in dBm (-99..-31) to the byte codes 0x1f upward, and maps those codes back to
 * dBm.
 */
public class Rssi {
    private static final HashMap<Integer, Byte> mCommandMap;
    private static final HashMap<Byte, Integer> mDescMap;
    static {
        mCommandMap = new HashMap<>();
        mDescMap = new HashMap<>();

        initCommandMap();
        initDescMap();
    }

    private static void initCommandMap(){
        byte value = 0x1f;
        for (int i = -99; i <= -31; i++) {
            // When the code reaches 'A' it is stored under the current loop value.
            // When it reaches 'Z', i is advanced one extra step before storing, so one dBm value
            // gets no code.
            if (value == 'A') {
                mCommandMap.put(i, value);
            } else if (value == 'Z'){
                // skips one RSSI value
                i++;
                mCommandMap.put(i, value);
            } else {
                mCommandMap.put(i, value);
            }
            value++;
        }
    }

    private static void initDescMap(){
        for (Map.Entry<Integer, Byte> entry : mCommandMap.entrySet()) {
            Integer key = entry.getKey();
            Byte value = entry.getValue();
            mDescMap.put(value, key);
        }
    }

    public static byte getCommand(int rssi) {
        if (mCommandMap.containsKey(rssi)) {
            return mCommandMap.get(rssi);
        }
        // Returns -1 for an RSSI that has no code.
        return -1;
    }

    public static int getDesc(byte command) {
        if (mDescMap.containsKey(command)) {
            return mDescMap.get(command);
        }
        // Returns 0 for an unknown code, which is outside the -99..-31 range.
        return 0;
    }
}
