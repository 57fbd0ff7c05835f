package logistics.hub.smartx.com.hublib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Converter {

    /**
     * This method converts a Base64 String to Image Bitmap
     *
     * @param imageString
     * @return Bitmap
     */
    public static Bitmap getImageBitmap(String imageString) {
        try {
            // Only the PNG data-URI prefix is stripped; any other prefix is passed to the decoder
            // as it stands.
            if (imageString.startsWith("data:image/png;base64,")) {
                imageString = imageString.replaceAll("data:image/png;base64,", "");
            }

            // Throwable is caught so that a null string, bad Base64 or decoder failure all give
            // null instead of propagating.
            byte[] decodedString = Base64.decode(imageString.getBytes(), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * This method converts the Image Bitmap to Base64 String
     *
     * @param image
     * @return String
     */
    public static String getImageString(Bitmap image) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Always JPEG at quality 100, so any transparency in the bitmap is lost.
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            // DEFAULT flags insert line breaks into long output, so the result is multi-line.
            return Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * This method converts the Image Bitmap to Base64 String
     *
     * @param image
     * @param quality
     * @return String
     */
    public static String getImageString(Bitmap image, int quality) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality is passed straight to compress, which expects 0 to 100.
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byte[] b = baos.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * This method converts the Image Bitmap to Base64 String
     *
     * @param image
     * @param onlyOK
     * @return String
     */
    public static String getImageString(Bitmap image, boolean onlyOK) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();

            if (onlyOK) {
                return Base64.encodeToString(b, Base64.DEFAULT);
            } else {
                // The encoded data starts with Base64 of JPEG bytes, so both branches return the
                // same string here.
                String finalData = Base64.encodeToString(b, Base64.DEFAULT);
                if (finalData.startsWith("data:image/png;base64,")) {
                    finalData = finalData.replaceAll("data:image/png;base64,", "");
                }
                return finalData;
            }

        } catch (Exception e) {
        }
        return null;
    }

}
