// Stand-in for the Seuic (AutoID9) device SDK (not available).
package com.seuic.scanner;

import android.content.Context;

public class ScannerFactory {
    private static Scanner scanner;

    public static synchronized Scanner getScanner(Context context) {
        if (scanner == null) scanner = new Scanner();
        return scanner;
    }
}
