// Stand-in for the vendor SDK's com.lanletix.scanner.ScanReader: hands out the handheld's trigger barcode engine.
package com.lanletix.scanner;

import com.lorlanex.pda.scanner.trigger.TriggerScanner;

public class ScanReader {
    private static Scanner scanner;

    public static synchronized Scanner getScannerInstance() {
        if (scanner == null) {
            scanner = new TriggerScanner();
        }
        return scanner;
    }
}
