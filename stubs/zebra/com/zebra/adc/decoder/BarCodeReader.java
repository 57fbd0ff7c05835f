// Stand-in for the Zebra scan engine decoder SDK (not available): the engine of the handheld's barcode module.
package com.zebra.adc.decoder;

public class BarCodeReader {

    public interface DecodeCallback {
        void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

        void onEvent(int event, int info, byte[] eventData, BarCodeReader reader);
    }

    public interface ErrorCallback {
        void onError(int error, BarCodeReader reader);
    }

    /** This machine has no scan engine: none opens. */
    public static BarCodeReader open(int cameraId, android.content.Context context) {
        return null;
    }

    public void setDecodeCallback(DecodeCallback callback) {
    }

    public void setErrorCallback(ErrorCallback callback) {
    }

    public int setParameter(int param, int value) {
        return -1;
    }

    public void startDecode() {
    }

    public void stopDecode() {
    }

    public void release() {
    }
}
