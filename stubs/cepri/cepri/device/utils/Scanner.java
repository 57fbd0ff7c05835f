// Stand-in for the handheld's HAL barcode engine cepri.device.utils.Scanner: this machine has no engine, so nothing is decoded.
package cepri.device.utils;

public class Scanner {
    private static final int NO_DEVICE = -1;

    public static int Init() {
        return NO_DEVICE;
    }

    public static int DeInit() {
        return NO_DEVICE;
    }

    public static int Decode(int timeout, byte[] buf, int offset, int len) {
        return NO_DEVICE;
    }

    public static int Cancel() {
        return NO_DEVICE;
    }
}
