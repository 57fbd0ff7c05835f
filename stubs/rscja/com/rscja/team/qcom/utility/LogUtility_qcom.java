// Stand-in for the Chainway (rscja) device SDK (not available): the SDK's debug log.
package com.rscja.team.qcom.utility;

import android.util.Log;

public class LogUtility_qcom {
    public static boolean isDebug() {
        return Log.isLoggable("DeviceAPI", Log.DEBUG);
    }

    public static void myLogDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void myLogV(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void myLogErr(String tag, String msg) {
        Log.e(tag, msg);
    }
}
