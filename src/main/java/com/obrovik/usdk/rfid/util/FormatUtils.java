/*
 * Turns a numeric error code into a localized message from the app's string resources.
 */
package com.obrovik.usdk.rfid.util;

import android.content.Context;

import com.obrovik.usdk.R$string;

public class FormatUtils {

    /**
     * Each listed code maps to its own error_code_N string resource, so supporting a new code
     * needs both a new case and a new resource. The context is used on every path, including the
     * default, so it must not be null.
     */
    public static String getErrorString(Context context, int error) {
        String errorString;
        // The order of the cases has no effect on the result. The codes form a low group (0, 1, 5,
        // 9 to 14, 16 to 20, 48) and a high group counting down from 255 to 248.
        switch (error) {
            case 0:
                errorString = context.getResources().getString(R$string.error_code_0);
                break;
            case 1:
                errorString = context.getResources().getString(R$string.error_code_1);
                break;
            case 5:
                errorString = context.getResources().getString(R$string.error_code_5);
                break;
            case 48:
                errorString = context.getResources().getString(R$string.error_code_48);
                break;
            case 9:
                errorString = context.getResources().getString(R$string.error_code_9);
                break;
            case 10:
                errorString = context.getResources().getString(R$string.error_code_10);
                break;
            case 11:
                errorString = context.getResources().getString(R$string.error_code_11);
                break;
            case 12:
                errorString = context.getResources().getString(R$string.error_code_12);
                break;
            case 13:
                errorString = context.getResources().getString(R$string.error_code_13);
                break;
            case 14:
                errorString = context.getResources().getString(R$string.error_code_14);
                break;
            case 16:
                errorString = context.getResources().getString(R$string.error_code_16);
                break;
            case 17:
                errorString = context.getResources().getString(R$string.error_code_17);
                break;
            case 18:
                errorString = context.getResources().getString(R$string.error_code_18);
                break;
            case 19:
                errorString = context.getResources().getString(R$string.error_code_19);
                break;
            case 20:
                errorString = context.getResources().getString(R$string.error_code_20);
                break;
            // The high codes are matched exactly; a value such as 256 is not reduced modulo 256
            // and goes to the default.
            case 255:
                errorString = context.getResources().getString(R$string.error_code_255);
                break;
            case 254:
                errorString = context.getResources().getString(R$string.error_code_254);
                break;
            case 253:
                errorString = context.getResources().getString(R$string.error_code_253);
                break;
            case 252:
                errorString = context.getResources().getString(R$string.error_code_252);
                break;
            case 251:
                errorString = context.getResources().getString(R$string.error_code_251);
                break;
            case 250:
                errorString = context.getResources().getString(R$string.error_code_250);
                break;
            case 249:
                errorString = context.getResources().getString(R$string.error_code_249);
                break;
            case 248:
                errorString = context.getResources().getString(R$string.error_code_248);
                break;
            default:
                // Any code without a case, such as 2, 15, 247 or a negative number, gets the
                // shared unknown-code message instead of an exception. Example:
                // getErrorString(context, 21) returns the error_code_unknown text.
                errorString = context.getResources().getString(R$string.error_code_unknown);
                break;
        }
        return errorString;
    }


}
