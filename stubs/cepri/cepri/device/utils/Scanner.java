// Stand-in for the handheld's HAL barcode engine cepri.device.utils.Scanner: this machine has no engine, so nothing is decoded.
package cepri.device.utils;

public class Scanner extends HalChannel {
    public static int Decode(int timeout, byte[] buf, int offset, int len) {
        return -1;
    }

    public static int Cancel() {
        return -1;
    }
}
