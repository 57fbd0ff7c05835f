/*
 * Static helpers that build small images in code. One renders a string in black on a white 60 by
 * 60 pixel bitmap. The other returns a plain rectangle drawable filled with the given color.
 */
package logistics.hub.smartx.com.hublib.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class CustomImageView {
    public static Bitmap drawCustomImage(String letter) {
        Paint paint = new Paint();
        Canvas canvas = new Canvas();
        // Fixed 60x60 ARGB_8888 bitmap, whatever the length of the text. Text wider than about 52
        // pixels past the x offset is cut off.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawRect(0, 0, 60, 60, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setTextSize(30);
        paint.setTextScaleX(1f);
        paint.setAlpha(0);
        paint.setAntiAlias(true);
        // The color carries its own alpha, so this call makes the text opaque black and overrides
        // the alpha set two lines above.
        paint.setColor(Color.BLACK);
        // Fills the whole bitmap white, covering the rectangle drawn earlier.
        bitmapCanvas.drawColor(Color.WHITE);
        // The baseline sits at y=40 in the 60 pixel bitmap, which leaves room for 30 pixel glyphs
        // above it and descenders below.
        bitmapCanvas.drawText(letter, 8, 40, paint);
        canvas.drawBitmap(bitmap, 10, 10, paint);

        return bitmap;
    }

    public static Drawable drawDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
}
