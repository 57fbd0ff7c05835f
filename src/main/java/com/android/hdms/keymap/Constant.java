/*
 * Holds the content provider address, the keymap table's column names and the string keys for the
 * key mapping code. KeyMapManager builds its queries and ContentValues from the column names, and
 * it reads JSON intent descriptions with the intent keys.
 */
package com.android.hdms.keymap;

import android.net.Uri;

public class Constant {

    public static final String KEYMAP_AUTHORITY_SCANNER = "com.sollalia.keymap.providers";
    public static final String KEYMAP_CONTENT_URI_SCANNER = "content://" + KEYMAP_AUTHORITY_SCANNER + "/";
    /**
     * Resolves to the "keymap" path under the provider authority. Every read, insert and delete in
     * KeyMapManager goes to this URI.
     */
    public static final Uri KEYMAP_CONTENT_URI = Uri.parse(KEYMAP_CONTENT_URI_SCANNER+"keymap");
    public static final String TABLE_KEYMAP = "keymap";

    public static final String COLUMNS_KEYCODE = "keycode";
    public static final String COLUMNS_MAP_KEYCODE = "map_keycode";
    public static final String COLUMNS_ACTIVITY = "activity";
    public static final String COLUMNS_AC_EXTRA = "ac_extra";
    public static final String COLUMNS_BROADCAST_DOWN = "broadcast_down";
    public static final String COLUMNS_BC_EXTRA_DOWN = "bc_extra_down";
    public static final String COLUMNS_BROADCAST_UP = "broadcast_up";
    public static final String COLUMNS_BC_EXTRA_UP = "bc_extra_up";
    public static final String COLUMNS_TYPE = "type";

    /**
     * Order matters: KeyMapManager.getKeyEntry reads cursor columns by position 0 to 8, so
     * reordering this array changes which field receives which value.
     */
    public static final String[] allProProjection =
        {COLUMNS_KEYCODE, COLUMNS_MAP_KEYCODE, COLUMNS_ACTIVITY, COLUMNS_AC_EXTRA, COLUMNS_BROADCAST_DOWN,
            COLUMNS_BC_EXTRA_DOWN, COLUMNS_BROADCAST_UP, COLUMNS_BC_EXTRA_UP, COLUMNS_TYPE};


    public static final String KEY_DETAIL_KEYCODE= "detail_key";
    public static final String KEY_DETAIL_NEW_KEYCODE= "detail_new_key";
    public static final String KEY_DETAIL_TYPE = "detail_type";
    public static final String KEY_DETAIL_APP_PKG = "detail_app_pkg";
    public static final String KEY_DETAIL_BC_DOWN = "detail_bc_down";
    public static final String KEY_DETAIL_BC_DOWN_EXTRA = "detail_bc_down_extra";
    public static final String KEY_DETAIL_BC_UP = "detail_bc_up";
    public static final String KEY_DETAIL_BC_UP_EXTRA = "detail_bc_up_extra";

    /**
     * Top-level JSON key for the activity description that KeyMapManager parses. It holds either
     * "<class> <package>" or a package name, and KEY_INTENT_EXTRAS names the object of string
     * extras.
     */
    public static final String KEY_INTENT_ACTION = "action";
    public static final String KEY_INTENT_EXTRAS = "extras";
}
