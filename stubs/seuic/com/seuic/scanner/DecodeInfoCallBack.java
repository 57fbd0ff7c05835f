// Stand-in for the Seuic (AutoID9) device SDK (not available).
package com.seuic.scanner;

public interface DecodeInfoCallBack {
    void onDecodeComplete(DecodeInfo info);
}
