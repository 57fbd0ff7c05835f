// Stand-in for the Honeywell RFID service SDK (not available): the actions the sled's trigger broadcasts.
package com.honeywell;

public class HoneyCMDHelper {
    public static final String ACTION_HONEY_BEGIN_INVENTORY = "com.honeywell.action.BEGIN_INVENTORY";
    public static final String ACTION_HONEY_STOP_INVENTORY = "com.honeywell.action.STOP_INVENTORY";
    public static final String ACTION_HONEY_MODE_SWITCH = "com.honeywell.action.MODE_SWITCH";
}
