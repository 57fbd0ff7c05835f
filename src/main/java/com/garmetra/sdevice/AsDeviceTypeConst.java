/*
 * Lists the device link kinds that init accepts; only OTG exists.
 */
package com.garmetra.sdevice;

public class AsDeviceTypeConst {
    public static enum ioType {
        OTG
    }
}
