// Stand-in for the Honeywell RFID service SDK (not available): the service's log (Android log).
package com.honeywell.rfidservice.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    /** The bytes as hex, 16 to a line. */
    public static void hexViewer(String tag, byte[] data) {
        if (data == null) {
            d(tag, "null");
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            line.append(String.format("%02X ", data[i] & 0xFF));
            if (i % 16 == 15 || i == data.length - 1) {
                d(tag, line.toString().trim());
                line.setLength(0);
            }
        }
    }
}
