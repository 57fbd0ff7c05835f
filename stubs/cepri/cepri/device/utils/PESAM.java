// Stand-in for the handheld's HAL channel cepri.device.utils.PESAM: this machine has no such module, so each call answers "no device".
package cepri.device.utils;

public class PESAM extends HalChannel {
    public static int SetUpdataMode(int mode) {
        return -1;
    }
}
