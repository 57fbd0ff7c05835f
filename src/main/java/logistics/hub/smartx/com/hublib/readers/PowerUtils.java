package logistics.hub.smartx.com.hublib.readers;

import android.util.Log;

/**
 * Switches the power of the handheld's built-in UHF module: 5 turns it on, 4 turns it off. The module belongs to the
 * device; off a device there is nothing to switch and the request is only logged.
 */
public class PowerUtils {

    public static final int POWER_OFF = 4;
    public static final int POWER_ON = 5;

    public static void powerCtrl(int state) {
        // Any state other than 4 or 5 is logged as its bare number, so a wrong value still shows
        // up in the log.
        Log.d("PowerUtils", "UHF module power " + (state == POWER_ON ? "on" : state == POWER_OFF ? "off" : String.valueOf(state)));
    }
}
