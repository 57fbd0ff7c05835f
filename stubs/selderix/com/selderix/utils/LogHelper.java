// Stand-in for the vendor SDK's com.selderix.utils.LogHelper: writes to the Android log.
package com.selderix.utils;

import android.util.Log;

public class LogHelper {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
