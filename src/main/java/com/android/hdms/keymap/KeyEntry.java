/*
 * One key mapping row: the physical keycode, its action type, and the remapped keycode, activity
 * or broadcast data for that type. The fields are public and mirror the keymap table columns one
 * to one.
 */
package com.android.hdms.keymap;

public class KeyEntry {

    public int KEYCODE = 0;
    public int MAP_KEYCODE = 0;
    public String ACTIVITY = "";
    public String AC_EXTRA = "";
    public String BROADCAST_DOWN = "";
    public String BROADCAST_UP = "";
    public String BC_EXTRA_DOWN = "";
    public String BC_EXTRA_UP = "";
    public int TYPE = 0;

    /**
     * These are distinct bit values, but KeyMapManager.mapKeyEntry accepts exactly one of them, so
     * a combined value such as 3 (1|2) is rejected with -2.
     */
    public static final int TYPE_AC = 1;
    public static final int TYPE_MAP = 2;
    public static final int TYPE_BC = 4;

    public KeyEntry(){
    }

    /**
     * The arguments take broadcast down and then its extra, then broadcast up and then its extra.
     * This differs from the field declaration order, so check the order when calling.
     */
    public KeyEntry(int keycode,int mapKey,
                    String activity,String acExtra,
                    String broadcastDown,String bcExtraDown,
                    String broadcastUp,String bcExtraUp,int type) {
        KEYCODE = keycode;
        MAP_KEYCODE = mapKey;
        ACTIVITY = activity;
        AC_EXTRA = acExtra;
        BROADCAST_DOWN = broadcastDown;
        BROADCAST_UP = broadcastUp;
        BC_EXTRA_DOWN = bcExtraDown;
        BC_EXTRA_UP = bcExtraUp;
        TYPE = type;
    }

    @Override
    public String toString() {
        return "KeyEntry{" +
                "KEYCODE=" + KEYCODE +
                ", MAP_KEYCODE=" + MAP_KEYCODE +
                ", ACTIVITY='" + ACTIVITY +'\'' +
                ", AC_EXTRA='" + AC_EXTRA +'\'' +
                ", BROADCAST='" + BROADCAST_DOWN +'\'' +
                ", BC_EXTRA='" + BC_EXTRA_DOWN + '\'' +
                ", TYPE=" + TYPE +
                '}';
    }
}
