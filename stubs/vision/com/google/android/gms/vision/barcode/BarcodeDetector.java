// Replacement for Google Mobile Vision (play-services-vision, not served): decodes the barcode in each picture with zxing.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class BarcodeDetector extends Detector<Barcode> {

    private final MultiFormatReader reader = new MultiFormatReader();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame.getLuminance(), frame.getWidth(), frame.getHeight(),
                0, 0, frame.getWidth(), frame.getHeight(), false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // At most one barcode is reported, at key 0, whereas Mobile Vision reports each
            // barcode it finds in the picture.
            found.append(0, new Barcode(result.getText()));
        } catch (NotFoundException e) {
            // Nothing readable in this picture.
        } finally {
            reader.reset();
        }
        return found;
    }

    public static class Builder {
        private final Context context;
        private int formats;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This is ignored here, whereas Mobile Vision limits detection to these formats.
         */
        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
