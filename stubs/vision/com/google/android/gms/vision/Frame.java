// Replacement for Google Mobile Vision (play-services-vision, not served): one camera picture, as grey levels.
package com.google.android.gms.vision;

public class Frame {
    private final int width;
    private final int height;
    private final byte[] luminance;

    public Frame(int width, int height, byte[] luminance) {
        this.width = width;
        this.height = height;
        this.luminance = luminance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getLuminance() {
        return luminance;
    }
}
