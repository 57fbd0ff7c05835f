// Stand-in for the TSL reader SDK (not available).
package com.uk.tsl.utils;

public class StringHelper {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
