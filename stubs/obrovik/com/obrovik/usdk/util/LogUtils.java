// Stand-in for the handheld RFID SDK (obrovik usdk, not available): its log helper, writing to the Android log.
package com.obrovik.usdk.util;

import android.util.Log;

public class LogUtils {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
