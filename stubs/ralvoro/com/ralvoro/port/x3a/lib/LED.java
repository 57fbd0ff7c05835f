// Stand-in for the handheld's LED driver (com.ralvoro.port.x3a.lib.LED): this machine has no such LEDs, so nothing lights.
package com.ralvoro.port.x3a.lib;

public class LED {
    public static void led(int led, int on, int blink) {
    }

    public static void led_k3a(int led, int on, int blink) {
    }
}
