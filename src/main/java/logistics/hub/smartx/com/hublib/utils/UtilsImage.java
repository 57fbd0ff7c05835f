/*
 * Loads item pictures into ImageViews through Glide with 16-pixel rounded corners and picks the
 * source from the image string. Null or empty gives the placeholder drawable, a string of up to 30
 * characters is a key for a JPEG under the API's /cache path, and a longer string is decoded as
 * base64 image data. Any exception while building a request falls back to loading the placeholder.
 * The overload with a progress view hides that view when Glide reports a result, or at once when
 * the placeholder is set directly. The class also builds timestamped file paths in the public
 * Pictures directory, copies a photo into a folder and maps a count to a battery drawable.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.io.Files;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.config.AppURLs;

public class UtilsImage
{
   /**
    * The placeholder is also the error drawable, so a failed URL or bitmap load ends on the
    * placeholder too.
    */
   public static void loadItemImage(String image, ImageView img, int placeHolder)
   {
      try
      {
         if (image == null)
         {
            Glide.with(img)
                    .load(placeHolder)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .into(img);
         }
         else if (!StringUtils.isEmpty(image) && image.length() <= 30)
         {
            // The key replaces %1$s in the string that AppURLs.apiBaseUrl returns for the cache
            // path. For example, key A12 is requested as A12.jpg under /cache.
            String imageUrl = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), image);
            Glide.with(img)
                    .load(imageUrl)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .into(img);
         }
         else if (!StringUtils.isEmpty(image)) //base64 image
         {
            // A PNG data-URI prefix is stripped before decoding. Any other prefix is passed to
            // Base64Converter unchanged.
            Bitmap bitmap = Base64Converter.getImageBitmap(image.replaceAll("data:image/png;base64,",""));
            Glide.with(img)
                    .load(bitmap)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .into(img);
         }
         else  ///no image path.
         {
            // This is reached when StringUtils.isEmpty reports the non-null string empty.
            Glide.with(img)
                    .load(placeHolder)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .into(img);
         }
      }
      catch (Exception ex)
      {
         // A second failure is swallowed, so no exception leaves this method.
         try
         {
            Glide.with(img)
                    .load(placeHolder)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .into(img);
         }
         catch (Exception ex1)
         {

         }
      }
   }

   /**
    * The source is chosen as in the three-argument overload. viewProgress may be null and is only
    * hidden, never shown, here, so the caller is expected to make it visible before the call.
    */
   public static void loadItemImage(String image, ImageView img, int placeHolder, View viewProgress)
   {
      try
      {
         if (image == null)
         {
            Glide.with(img)
                    .load(placeHolder)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .into(img);
            if (viewProgress != null)
               viewProgress.setVisibility(View.GONE);
         }
         else if (!StringUtils.isEmpty(image) && image.length() <= 30)
         {
            String imageUrl = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), image);
            Glide.with(img)
                    .load(imageUrl)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .listener(new RequestListener<Drawable>()
                    {
                       // For the URL branch the progress view is hidden only when Glide calls
                       // back, not when the request starts.
                       @Override
                       public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                       {
                          if (viewProgress != null) viewProgress.setVisibility(View.GONE);
                          // Returning false lets Glide go on with its normal failure handling, so
                          // the error placeholder is still set on the ImageView.
                          return false;
                       }

                       @Override
                       public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                       {
                          if (viewProgress != null) viewProgress.setVisibility(View.GONE);
                          // Returning false lets Glide set the loaded drawable on the ImageView
                          // itself.
                          return false;
                       }
                    }).into(img);
         }
         else if (!StringUtils.isEmpty(image)) //base64 image
         {
            Bitmap bitmap = Base64Converter.getImageBitmap(image.replaceAll("data:image/png;base64,",""));
            Glide.with(img)
                    .load(bitmap)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .listener(new RequestListener<Drawable>()
                    {
                       @Override
                       public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                       {
                          if (viewProgress != null) viewProgress.setVisibility(View.GONE);
                          return false;
                       }

                       @Override
                       public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                       {
                          if (viewProgress != null) viewProgress.setVisibility(View.GONE);
                          return false;
                       }
                    }).into(img);
         }
         else  ///no image path.
         {
            // Loading a local drawable needs no callback, so the progress view is hidden right
            // after the request is queued.
            Glide.with(img)
                    .load(placeHolder)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .into(img);
            if (viewProgress != null) viewProgress.setVisibility(View.GONE);
         }
      }
      catch (Exception ex)
      {

         try
         {
            Glide.with(img)
                    .load(placeHolder)
                    .transform(new RoundedCorners(16))
                    .error(placeHolder)
                    .into(img);
            // The fallback also hides the progress view, unless the placeholder load itself throws
            // first.
            if (viewProgress != null) viewProgress.setVisibility(View.GONE);
         }
         catch (Exception ex1)
         {

         }
      }
   }

   /**
    * These are the type codes getOutputMediaFile accepts. Any other value makes it return null.
    */
   public static final int MEDIA_TYPE_IMAGE = 1;
   public static final int MEDIA_TYPE_VIDEO = 2;

   /** Create a file Uri for saving an image or video */
   private static Uri getOutputMediaFileUri(int type)
   {
      return Uri.fromFile(getOutputMediaFile(type));
   }

   /** Create a File for saving an image or video */
   public static File getOutputMediaFile(int type)
   {
      // Installs an empty VM policy for the whole process, replacing any earlier one. This
      // includes Android's file-Uri exposure check, so file-scheme Uris like the one
      // getOutputMediaFileUri builds can be handed to other apps without that check throwing.
      StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy(builder.build());

      File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
              Environment.DIRECTORY_PICTURES).toURI());

      // Create the storage directory if it does not exist
      if (! mediaStorageDir.exists()){
         if (! mediaStorageDir.mkdirs()){
            Log.d("MyCameraApp", "failed to create directory");
            // Null means the directory could not be created. getOutputMediaFileUri passes this
            // result straight to Uri.fromFile.
            return null;
         }
      }

      // Create a media file name
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      File mediaFile;
      // The name has one-second resolution, in the form IMG_yyyyMMdd_HHmmss.jpg or
      // VID_yyyyMMdd_HHmmss.mp4. Two calls of the same type within one second get the same path,
      // and the file itself is not created here.
      if (type == MEDIA_TYPE_IMAGE){
         mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                 "IMG_"+ timeStamp + ".jpg");
      } else if(type == MEDIA_TYPE_VIDEO) {
         mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                 "VID_"+ timeStamp + ".mp4");
      } else {
         return null;
      }

      return mediaFile;
   }

   /**
    * Copies a photo into the given folder (the app's own) and returns the copy's path. On a failed
    * copy the path is still returned, as where the photo was to be kept.
    */
   public static String keepPhoto(File folder, String path)
   {
      // The copy keeps the source file's name, and Guava's Files.copy overwrites any file of that
      // name already in the folder.
      File photoFile = new File(folder, new File(path).getName());
      try {
         Files.copy(new File(path), photoFile);
      } catch (Exception e) {
         // The failure is only printed, so the returned path alone doesn't show whether the copy
         // took place.
         e.printStackTrace();
      }
      return photoFile.getPath();
   }

   public static int getPowerPic(int count)
   {
      // Counts 0 to 8 map to the 10 to 90 drawables in steps of ten, so 3 gives ic_battery_40.
      // Counts of 9 or more and any negative count fall through to ic_battery_100.
      if (count == 0) return R.drawable.ic_battery_10;
      else if (count == 1) return R.drawable.ic_battery_20;
      else if (count == 2) return R.drawable.ic_battery_30;
      else if (count == 3) return R.drawable.ic_battery_40;
      else if (count == 4) return R.drawable.ic_battery_50;
      else if (count == 5) return R.drawable.ic_battery_60;
      else if (count == 6) return R.drawable.ic_battery_70;
      else if (count == 7) return R.drawable.ic_battery_80;
      else if (count == 8) return R.drawable.ic_battery_90;
      else return R.drawable.ic_battery_100;
   }
}
