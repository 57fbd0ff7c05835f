/*
 * Switches the device NFC adapter on or off by calling its enable or disable method through
 * reflection, and reports whether NFC is currently enabled.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.content.Context;
import android.nfc.NfcAdapter;

import java.lang.reflect.Method;

public class NFCUtils {

    public static boolean powerNfc(boolean on, Context context) {
        boolean flag = false;
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter != null) {
            try {
                Class cls = Class.forName(nfcAdapter.getClass().getName());
                // getDeclaredMethod searches only the adapter's runtime class, not its
                // superclasses.
                Method method = cls.getDeclaredMethod(on ? "enable" : "disable");
                method.setAccessible(true);
                // Returns the method's own boolean; any failure, such as a missing method or
                // denied access, leaves false.
                flag = ((Boolean) method.invoke(nfcAdapter)).booleanValue();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public static boolean nfcStatus(Context context) {
        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            // With no adapter this throws, and the catch returns false.
            return nfcAdapter.isEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
