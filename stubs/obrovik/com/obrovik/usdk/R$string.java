// Stand-in for the reader SDK's generated string class, which its code names as R$string: ids of the app's same-named strings.
package com.obrovik.usdk;

public final class R$string {
    public static final int error_code_0 = com.melmerix.hub.logistics.R.string.error_code_0;
    public static final int error_code_1 = com.melmerix.hub.logistics.R.string.error_code_1;
    public static final int error_code_5 = com.melmerix.hub.logistics.R.string.error_code_5;
    public static final int error_code_9 = com.melmerix.hub.logistics.R.string.error_code_9;
    public static final int error_code_10 = com.melmerix.hub.logistics.R.string.error_code_10;
    public static final int error_code_11 = com.melmerix.hub.logistics.R.string.error_code_11;
    public static final int error_code_12 = com.melmerix.hub.logistics.R.string.error_code_12;
    public static final int error_code_13 = com.melmerix.hub.logistics.R.string.error_code_13;
    public static final int error_code_14 = com.melmerix.hub.logistics.R.string.error_code_14;
    public static final int error_code_16 = com.melmerix.hub.logistics.R.string.error_code_16;
    public static final int error_code_17 = com.melmerix.hub.logistics.R.string.error_code_17;
    public static final int error_code_18 = com.melmerix.hub.logistics.R.string.error_code_18;
    public static final int error_code_19 = com.melmerix.hub.logistics.R.string.error_code_19;
    public static final int error_code_20 = com.melmerix.hub.logistics.R.string.error_code_20;
    public static final int error_code_48 = com.melmerix.hub.logistics.R.string.error_code_48;
    public static final int error_code_248 = com.melmerix.hub.logistics.R.string.error_code_248;
    public static final int error_code_249 = com.melmerix.hub.logistics.R.string.error_code_249;
    public static final int error_code_250 = com.melmerix.hub.logistics.R.string.error_code_250;
    public static final int error_code_251 = com.melmerix.hub.logistics.R.string.error_code_251;
    public static final int error_code_252 = com.melmerix.hub.logistics.R.string.error_code_252;
    public static final int error_code_253 = com.melmerix.hub.logistics.R.string.error_code_253;
    public static final int error_code_254 = com.melmerix.hub.logistics.R.string.error_code_254;
    public static final int error_code_255 = com.melmerix.hub.logistics.R.string.error_code_255;
    public static final int error_code_unknown = com.melmerix.hub.logistics.R.string.error_code_unknown;
}
