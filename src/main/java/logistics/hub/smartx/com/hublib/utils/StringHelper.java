/*
 * Null-or-empty test; a string of only whitespace counts as non-empty.
 */
package logistics.hub.smartx.com.hublib.utils;

public class StringHelper {

    public static boolean isNullOrEmpty(final String string) {
        return string == null || string.equals("");
    }
}
