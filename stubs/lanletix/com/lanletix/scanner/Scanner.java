// Stand-in for the vendor SDK's com.lanletix.scanner.Scanner: the barcode engine interface that TriggerScanner and ZebraScanner implement.
package com.lanletix.scanner;

import android.content.Context;

public abstract class Scanner {
    private static final int DECODE_TIMEOUT_MS = 3000;

    public abstract boolean open();

    public abstract boolean open(Context appContext);

    public abstract void close();

    public abstract void setIllumination(int light);

    public abstract byte[] decode(int timeout);

    public abstract void cancel();

    public abstract boolean support(String codeType);

    public abstract boolean setSupport(String codeType, boolean en);

    public byte[] decode() {
        return decode(DECODE_TIMEOUT_MS);
    }
}
