/*
 * Holds the scan type and scan error enums, plus a static AppConfig that init stores and
 * getAppConfig returns.
 */
package logistics.hub.smartx.com.hublib.config;

public class AppInit {

    public static int BARCODE_SCANNER_MOBILE = 0;
    public static int BARCODE_SCANNER_SCANNER = 1;
    public static int BARCODE_SCANNER_DATAWEDGE = 2;

    public enum SCAN_ERROR{
        GENERIC,
        COMPANY_DEVICE_NOT_FOUND,
        DEVICE_NOT_FOUND,
        DEVICE_LIB_ERROR,
        DEVICE_BLUETOOTH_ERROR
    }

    public enum SCAN_TYPE{
        BARCODE,
        BEACON,
        NFC,
        RFID,
        MANUAL,
        DATAWEDGE,
        BARCODE_RFID
    }

    private static AppConfig appConfig;

    public static void init(AppConfig config){
        appConfig = config;
    }

    /**
     * Throws until init has been called with a non-null config; each later init call replaces the
     * stored one.
     */
    public static AppConfig getAppConfig(){
        if(appConfig == null)
            throw new RuntimeException("App Config is not configured.");

        return appConfig;
    }

}
