// Replacement of the DBFlow 4.x runtime: string helpers.
package com.raizlabs.android.dbflow;

public final class StringUtils {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
