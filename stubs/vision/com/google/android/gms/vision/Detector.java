// Replacement for Google Mobile Vision (play-services-vision, not served): finds items in each camera picture and hands them to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /**
     * With no processor set, the frame is dropped, whereas Mobile Vision throws an
     * IllegalStateException.
     */
    public void receiveFrame(Frame frame) {
        Processor<T> p = processor;
        if (p != null) p.receiveDetections(new Detections<>(detect(frame)));
    }

    public void release() {
        if (processor != null) processor.release();
        processor = null;
    }
}
