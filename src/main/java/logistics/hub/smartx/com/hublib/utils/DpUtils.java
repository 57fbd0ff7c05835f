/*
 * Converts between dp and pixels by the display density. dp times density is rounded to an int,
 * and px divided by density stays a float: at density 1.5, 10 dp gives 15 px.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.content.Context;

public class DpUtils {

    public static int convertDpToPixel(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float convertPixelsToDp(int px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
