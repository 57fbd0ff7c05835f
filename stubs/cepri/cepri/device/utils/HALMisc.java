// Stand-in for the handheld's HAL power switches cepri.device.utils.HALMisc: this machine has no UHF or PSAM module.
package cepri.device.utils;

public class HALMisc {
    public static int connectRFID(int on) {
        return -1;
    }

    public static int connectPSAM(int on) {
        return -1;
    }

    public static boolean isUHFExist() {
        return false;
    }
}
