/*
 * Logging helpers with the usual levels whose bodies are empty, so every call, including one with
 * a Throwable, discards its arguments.
 */
package logistics.hub.smartx.com.hublib.utils;

public class LogUtils {


    public static void v(final String msg) {
    }

    public static void d(final String msg) {
    }

    public static void i(final String msg) {
    }

    public static void w(final String msg) {
    }

    public static void e(final String msg) {
    }

    public static void e(final String msg, final Throwable tr) {
    }
}
