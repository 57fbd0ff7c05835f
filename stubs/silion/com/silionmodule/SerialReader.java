// Stand-in for the Silion UHF module SDK (not available): the serial reader's region codes and its receive buffer.
package com.silionmodule;

import java.util.EnumMap;
import java.util.Map;

public class SerialReader {
    public static final Map<Reader.Region, Integer> regionToCodeMap = new EnumMap<>(Reader.Region.class);

    static {
        regionToCodeMap.put(Reader.Region.NA, 0x01);
        regionToCodeMap.put(Reader.Region.IN, 0x04);
        regionToCodeMap.put(Reader.Region.KR, 0x05);
        regionToCodeMap.put(Reader.Region.PRC, 0x06);
        regionToCodeMap.put(Reader.Region.EU3, 0x08);
        regionToCodeMap.put(Reader.Region.PRC2, 0x0A);
    }

    /** A receive buffer: bytes from readIndex to writeIndex, the time it was started, and how much erroneous data it lets pass. */
    public static class Message {
        public int readIndex;
        public int writeIndex;
        public byte[] data;
        public long start;
        public long timeout;
        public boolean ErrisAllowdata_v;
        public int errAllowed;
        private int errCount;

        /** Counts one more erroneous passage; true once there are more than allowed. */
        public boolean ErrisOverAllow() {
            return ++errCount > errAllowed;
        }

        public int getu16at(int offset) {
            return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
        }
    }
}
