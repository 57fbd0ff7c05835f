// Stand-in for the device platform's android.device.LogUtil: writes to the Android log.
package android.device;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "DeviceManagerEx";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
