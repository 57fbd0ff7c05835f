// Stand-in for the Silion UHF module SDK (not available): the module's debug log.
package com.tool.log;

import android.util.Log;

public class LogD {
    private static final String TAG = "LogD";
    private static final int CHUNK = 4000;

    public static void LOGD(String msg) {
        Log.d(TAG, msg);
    }

    /** A message longer than one log line, in pieces. */
    public static void LOGD_long(String msg) {
        for (int i = 0; i < msg.length(); i += CHUNK) {
            Log.d(TAG, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
        }
    }
}
