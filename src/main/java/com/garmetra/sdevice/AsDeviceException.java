/*
 * Checked exception carrying a one-byte error code alongside its message; AsDeviceLib's argument
 * checks throw it with code 2.
 */
package com.garmetra.sdevice;

public class AsDeviceException extends Exception {
    private static final long serialVersionUID = 3410467223017227934L;
    private byte errorCode;

    public AsDeviceException(String detailMsg, byte errorCode) {
        super(detailMsg);
        this.errorCode = errorCode;
    }

    public byte getError() {
        return errorCode;
    }

}
