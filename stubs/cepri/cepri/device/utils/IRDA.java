// Stand-in for the handheld's HAL channel cepri.device.utils.IRDA: this machine has no such module, so each call answers "no device".
package cepri.device.utils;

public class IRDA extends HalChannel {
}
