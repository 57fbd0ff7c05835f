/*
 * Builds a chooser that offers every gallery-pick and camera-capture activity found, and turns the
 * chosen result into a Bitmap. The camera is told to write into a fixed temp file in the app's
 * external Pictures folder. getPickImageIntent must run before the picker is launched and
 * getImageFromResult after it returns, because both rely on getTempFile giving the same path. A
 * result counts as a camera shot when it has no data Uri or its Uri points at that file. The image
 * is then decoded at coarse-to-fine sample sizes until it is wide enough, and rotated by its EXIF
 * orientation (camera) or the MediaStore orientation column (gallery). Failures are logged, and
 * the caller gets null instead of an exception.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.util.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;

public class ImagePicker {
    private static final String TAG = ImagePicker.class.getSimpleName();
    private static final String TEMP_IMAGE_NAME = "tempImage";
    /**
     * Public and mutable, and getImageResized reads it on every call, so changing it changes the
     * target width of all later decodes.
     */
    public static int minWidthQuality = 1024;
    /**
     * Holds the value minWidthQuality had at class initialisation (1024); later changes to
     * minWidthQuality do not reach it.
     */
    private static final int DEFAULT_MIN_WIDTH_QUALITY = minWidthQuality;

    /**
     * Return a chooser intent listing the applications that can pick an image
     * from the gallery or take a photo.
     */
    public static Intent getPickImageIntent(Context context) {
        try {

            // Replaces the process-wide VM policy with one built with no detections or penalties,
            // so any policy set earlier is dropped.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            List<Intent> intents = new ArrayList<Intent>();

            Intent setImagePick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent setImageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            setImageCapture.putExtra("return-data", true);

            // Same path that getImageFromResult later reads, so a second capture overwrites the
            // first.
            File file = getTempFile(context);
            Uri tempFile = Uri.fromFile(file);

            if (tempFile != null) {
                // The camera gets a content Uri from FileProvider; if the authority or path is not
                // configured as a provider, getUriForFile throws and the outer catch makes the
                // method return null.
                setImageCapture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.melmerix.hub.logistics.fileprovider", file));

                // Adds one package-targeted copy per resolved activity, with gallery entries
                // before camera entries.
                intents = addIntentsToList(context, intents, setImagePick);
                intents = addIntentsToList(context, intents, setImageCapture);

                Intent chooserIntent = null;

                if (intents.size() > 0) {
                    // The last entry becomes the chooser's main target and the rest become initial
                    // intents; for [galleryA, galleryB, cameraC], the chooser wraps cameraC and
                    // lists galleryA and galleryB.
                    chooserIntent = Intent.createChooser(intents.remove(intents.size() - 1),
                            context.getString(R.string.app_photo_select_option));
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
                } else {
                    // With nothing resolved, the untargeted capture intent is both the chooser
                    // target and its only initial intent.
                    List<Intent> initialIntents = Arrays.asList(setImageCapture);
                    chooserIntent = Intent.createChooser(setImageCapture, context.getString(R.string.app_photo_select_option));
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,initialIntents.toArray(new Parcelable[]{}));
                }
                return chooserIntent;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends to the list it is given and returns that same list; if the query throws, entries
     * added before the failure stay.
     */
    public static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        try {
            List<ResolveInfo> resInfo = context.getPackageManager()
                    .queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : resInfo) {
                String packageName = resolveInfo.activityInfo.packageName;
                // The copy keeps action, data and extras such as EXTRA_OUTPUT, but is pinned to
                // one package.
                Intent targetedIntent = new Intent(intent);
                targetedIntent.setPackage(packageName);
                list.add(targetedIntent);
                Log.d(TAG, "Intent: " + intent.getAction() + " package: "  + packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Return the image from the result that comes of camera or gallery
     *
     * @param resultCode result code of the picker activity
     * @param driven     result data, null when the photo was taken with the camera
     * @return the resized and rotated image, or null
     */
    public static Bitmap getImageFromResult(Context context, final int resultCode, final Intent driven) throws Exception {
        Bitmap bm = null;

        try {
            Log.d(TAG, "getImageFromResult, resultCode: " + resultCode);

            // Must resolve to the same file that getPickImageIntent handed to the camera, or
            // camera results are not found.
            File imageFile = getTempFile(context);

            if (imageFile == null)
                return null;

            // Any result code other than RESULT_OK returns null.
            if (resultCode == Activity.RESULT_OK) {
                // Matches the data Uri by string containment of the temp file's absolute path.
                boolean isCamera = (driven == null || driven.getData() == null || driven.getData().toString().contains(imageFile.toString()));

                Uri selectedImage;
                if (isCamera) {
                    selectedImage = Uri.fromFile(imageFile);
                } else {
                    selectedImage = driven.getData();
                }

                Log.d(TAG, "selectedImage: " + selectedImage);

                // If decoding yields null, rotate passes null through (its exception is caught),
                // so the caller gets null.
                bm = getImageResized(context, selectedImage);
                bm = rotate(bm, getRotation(context, selectedImage, isCamera));
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Temp file of image
     *
     * @return the temp file, or null if it could not be created
     */
    public static File getTempFile(Context context) throws Exception {
        try {
            // When getExternalFilesDir returns null, the file has no parent, mkdirs is called on
            // null, and the caught exception makes this return null.
            File imageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), TEMP_IMAGE_NAME);
            // The result of mkdirs is ignored; it only makes sure the Pictures folder exists.
            imageFile.getParentFile().mkdirs();
            return imageFile;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Opens the Uri read-only through the content resolver, so both file and content Uris work;
     * returns null if it cannot be opened or decoded, and always closes the descriptor.
     */
    private static Bitmap decodeBitmap(Context context, Uri theUri, int sampleSize) {
        Bitmap actuallyUsableBitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // BitmapFactory rounds a sample size down to a power of two, so 6 and 5 decode like 4,
            // and 3 decodes like 2.
            options.inSampleSize = sampleSize;

            AssetFileDescriptor fileDescriptor = null;
            try {
                fileDescriptor = context.getContentResolver().openAssetFileDescriptor(theUri, "r");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (fileDescriptor != null) {
                try {
                    actuallyUsableBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
                } finally {
                    fileDescriptor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return actuallyUsableBitmap;
    }

    /**
     * Decode the image with decreasing sample sizes until it reaches
     * the minimum width quality.
     */
    private static Bitmap getImageResized(Context context, Uri selectedImage) {
        Bitmap bm = null;
        try {
            // Tries the coarsest scale first; a 2400-pixel-wide image decodes at 600 for 6, 5 and
            // 4, then at 1200 for 3, where the loop stops because 1200 >= 1024.
            int[] sampleSizes = new int[]{6, 5, 4, 3, 2, 1};
            int i = 0;
            do {
                // Each pass decodes anew; the loop ends at the first width at or above
                // minWidthQuality, or after sample size 1 (full size). A null decode throws here
                // and the method returns null.
                bm = decodeBitmap(context, selectedImage, sampleSizes[i]);
            } while (bm.getWidth() < minWidthQuality && ++i < sampleSizes.length);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    private static int getRotation(Context context, Uri selectedImage, boolean isCamera) {
        int rotation = 0;
        try {
            // Any failure here gives 0, which rotate treats as no rotation.
            rotation = (isCamera) ? getRotationFromCamera(context, selectedImage) :
                    getRotationFromGallery(context, selectedImage);
            Log.d(TAG, "Image rotation: " + rotation);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }


    /**
     * Return the rotation in degrees read from the EXIF orientation of the image
     */
    private static int getRotationFromCamera(Context context, Uri selectedImage) {
        int rotate = 0;
        try {
            // The whole image is read into memory before EXIF is parsed; if no stream is returned,
            // an empty array is parsed instead.
            InputStream in = context.getContentResolver().openInputStream(selectedImage);
            byte[] byteArray = new byte[0];
            if (in != null) {
                try {
                    byteArray = IOUtils.toByteArray(in);
                } finally {
                    in.close();
                }
            }
            ByteArrayInputStream bs = new ByteArrayInputStream(byteArray);
            ExifInterface exif = new ExifInterface(bs);
            int orientation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
            // Every other orientation value, including NORMAL and the flipped ones, leaves 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Return the orientation of the image stored in the gallery
     */
    public static int getRotationFromGallery(Context context, Uri photoUri) {
        int result = 0;
        String[] columns = {MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(photoUri, columns, null, null, null);
            // Only the first row is read; a missing row or a failed query leaves 0.
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(cursor.getColumnIndex(columns[0]));
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Rotates a bitmap
     */
    private static Bitmap rotate(Bitmap bmp, int orientation) {

        // At 0 the same bitmap instance is returned; otherwise a new filtered bitmap is made, with
        // width and height swapped for 90 and 270. On failure the unrotated input is returned.
        if (orientation != 0) {
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    public static class PICKER_TYPE {
        /**
         * Integer codes: 0 for a photo pick, 1 for a video pick.
         */
        public static final int PHOTO = 0;
        public static final int VIDEO = 1;
    }

    static String LAST_FILE_CREATED;
}
