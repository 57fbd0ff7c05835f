// Stand-in for the handheld's HAL serial channels (HF, IRDA, LaserIRDA, PESAM, SecurityUnit, Scanner): this machine has no such module, so each call answers "no device".
package cepri.device.utils;

public class HalChannel {
    private static final int NO_DEVICE = -1;

    public static int Init() {
        return NO_DEVICE;
    }

    public static int DeInit() {
        return NO_DEVICE;
    }

    public static int Config(int baud, int dataBits, int parity, int stopBits, int flow) {
        return NO_DEVICE;
    }

    public static int SetTimeOut(int mode, int timeout) {
        return NO_DEVICE;
    }

    public static int SendData(byte[] buf, int offset, int len) {
        return NO_DEVICE;
    }

    public static int RecvData(byte[] buf, int offset, int len) {
        return NO_DEVICE;
    }

    public static int ClearSendCache() {
        return NO_DEVICE;
    }

    public static int ClearRecvCache() {
        return NO_DEVICE;
    }
}
