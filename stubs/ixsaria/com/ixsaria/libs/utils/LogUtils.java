// Stand-in for the missing parts of the ixsaria module library (AT50, not available).
package com.ixsaria.libs.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
