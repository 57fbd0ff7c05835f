// Stand-in for the vendor SDK's com.selderix.serial.utils.SerialPortFinder: the finder of the device's serial ports.
package com.selderix.serial.utils;

public class SerialPortFinder {
}
