/*
 * Holds named serial-port settings (device path, baud rate, uart number) in a static map and hands
 * them out by name. The map is filled by ConfigParser when this class first loads. getConfig adds
 * a fixed default only for a name that is still missing, so entries from the file take precedence
 * over the defaults.
 */
package com.ixsaria.libs.base.config;

import java.util.HashMap;

public class Config {

    /**
     * Declared above the static block so the map already exists when the parser calls put during
     * class initialisation; keyed by Name, so a later duplicate name replaces the earlier entry.
     */
    private static HashMap<String, Config> mConfigs = new HashMap<String, Config>(6);

    public String Name;

    public String Path;

    public int Baudrate;

    public int Uart;

    static {
        ConfigParser.init();
    }

    static void put(Config cfg) {
        if (cfg != null)
            mConfigs.put(cfg.Name, cfg);
    }

    /**
     * Any name other than the four with defaults returns null when the file did not define it; a
     * default, once added, is reused on later calls.
     */
    public static Config getConfig(String name) {
        if (mConfigs.get(name) == null) {
            // Fall back to built-in defaults when the config file has no entry
            if ("uhf".equals(name)) {
                addConfig(name, "/dev/ttyMT2", 115200, 2);
            } else if ("lf".equals(name)) {
                addConfig(name, "/dev/ttyMT3", 9600, -1);
            } else if ("barcode".equals(name)) {
                addConfig(name, "/dev/tty1WK1", 9600, -1);
            } else if ("zigbee".equals(name)) {
                addConfig(name, "/dev/ttyMT2", 38400, 2);
            }
        }

        return mConfigs.get(name);
    }

    private static void addConfig(String name, String path, int baudrate, int uart) {
        Config cfg = new Config();
        cfg.Name = name;
        cfg.Path = path;
        cfg.Baudrate = baudrate;
        cfg.Uart = uart;

        mConfigs.put(name, cfg);
    }

    @Override
    public String toString() {
        return "Config [Name=" + Name + ", Path=" + Path + ", Baudrate=" + Baudrate + ", Uart="
                + Uart + "]";
    }
}
