/*
 * Translates between region names and one-byte region codes, and between frequencies in MHz and
 * one-byte channel indices, in both directions. The static block fills the forward maps first and
 * then builds each reverse map by swapping keys and values, so each reverse init must run after
 * its forward one or it would copy an empty map. Every lookup returns a sentinel value on a miss
 * instead of throwing.
 */
package com.ixsaria.libs.uhf.base;

import java.util.HashMap;
import java.util.Map;

public class Region {
    public static final String FCC = "FCC";
    public static final String ETSI = "ETSI";
    public static final String CHN = "CHN";
    public static final String USER = "USER";
    private final static HashMap<String, Byte> mCommandMap;
    private final static HashMap<Byte, String> mDescMap;
    private final static HashMap<Double, Byte> mFrequencyMap;
    private final static HashMap<Byte, Double> mFrequencyDescMap;

    static {
        mCommandMap = new HashMap<>();
        mDescMap = new HashMap<>();
        mFrequencyMap = new HashMap<>();
        mFrequencyDescMap = new HashMap<>();

        initCommandMap();
        initDescMap();
        initFrequency();
        initFrequencyDesc();
    }

    private static void initCommandMap(){
        mCommandMap.put(FCC, (byte) 0x01); // 902~928MHz
        mCommandMap.put(ETSI, (byte) 0x02); //865~868MHz
        mCommandMap.put(CHN, (byte) 0x03);
        mCommandMap.put(USER, (byte) 0x04);
    }

    private static void initFrequencyDesc(){
        for (Map.Entry<Double, Byte> entry : mFrequencyMap.entrySet()) {
            Double key = entry.getKey();
            Byte value = entry.getValue();
            mFrequencyDescMap.put(value, key);
        }
    }

    private static void initFrequency(){
        byte i;
        // Indices 0..6 map to 865.0..868.0 MHz, 7..59 to 902.0..928.0 MHz in 0.5 MHz steps
        for (i = 0; i <= 59; i++) {
            double freq;

            // Example: i=3 gives 865+1.5=866.5, i=10 gives 902+(10-7)*0.5=903.5, and i=59 gives
            // 928.0.
            if (i <= 0x06)
                freq = 865+ i *0.5;
            else
                freq = 902 +(i-0x07)*0.5;

            mFrequencyMap.put(freq, i);
        }
    }

    private static void initDescMap(){
        for (Map.Entry<String, Byte> entry : mCommandMap.entrySet()) {
            String key = entry.getKey();
            Byte value = entry.getValue();
            mDescMap.put(value, key);
        }
    }

    public static String getDesc(byte command) {

        if (mDescMap.containsKey(command)) {
            return mDescMap.get(command);
        }
        return null;
    }

    /**
     * Returns 0 for an unknown or differently cased name, a code no region uses since they run
     * from 1 to 4.
     */
    public static byte getCommand(String desc) {

        if (mCommandMap.containsKey(desc)) {
            return mCommandMap.get(desc);
        }
        return 0;
    }

    /**
     * The key match is an exact double comparison, so 903.5 returns 10 but 903.4 returns -1, which
     * lies outside the stored indices 0..59.
     */
    public static byte getFreq(double freq) {

        if (mFrequencyMap.containsKey(freq)) {
            return mFrequencyMap.get(freq);
        }
        return -1;
    }

    /**
     * Returns -1.0 for any index outside 0..59.
     */
    public static double getFreqDesc(byte cmd) {

        if (mFrequencyDescMap.containsKey(cmd)) {
            return mFrequencyDescMap.get(cmd);
        }
        return -1;
    }
}
