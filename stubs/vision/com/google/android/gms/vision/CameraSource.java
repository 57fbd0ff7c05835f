// Replacement for Google Mobile Vision (play-services-vision, not served): the camera, a stand-in: once started it shows the detector a picture of each barcode placed before it (devices.PlacedTags).
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;

import devices.PlacedTags;

public class CameraSource {
    private final Detector<?> detector;
    private final int width;
    private final int height;
    private Thread camera;

    private CameraSource(Detector<?> detector, int width, int height) {
        this.detector = detector;
        this.width = width;
        this.height = height;
    }

    /**
     * The holder is ignored and no camera opens, unlike Mobile Vision, which streams live preview
     * frames; here one drawn picture per placed barcode goes to the detector, then the thread
     * ends.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        stop();
        camera = new Thread(() -> {
            for (String code : PlacedTags.barcodes()) {
                if (Thread.currentThread().isInterrupted()) return;
                detector.receiveFrame(picture(code));
            }
        }, "camera");
        camera.start();
        return this;
    }

    public void stop() {
        if (camera != null) camera.interrupt();
        camera = null;
    }

    public void release() {
        stop();
        detector.release();
    }

    /** A picture filled by the barcode printed as Code 128, black on white. */
    private Frame picture(String code) {
        byte[] grey = new byte[width * height];
        try {
            BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, width, height / 2);
            int top = height / 4;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    boolean black = y >= top && y < top + bars.getHeight() && x < bars.getWidth() && bars.get(x, y - top);
                    grey[y * width + x] = (byte) (black ? 0 : 255);
                }
            }
        } catch (WriterException e) {
            java.util.Arrays.fill(grey, (byte) 255);
        }
        return new Frame(width, height, grey);
    }

    public static class Builder {
        private final Detector<?> detector;
        private int width = 640;
        private int height = 480;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * This is ignored here, whereas Mobile Vision's builder turns on camera autofocus.
         */
        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, width, height);
        }
    }
}
