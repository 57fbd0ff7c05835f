/*
 * A drawing surface for capturing a hand-written signature. Touches extend one Path, which is
 * drawn with a 5 pixel stroke in paintColor. Alternatively, a saved signature is loaded as a
 * Bitmap or as a string decoded by Base64Converter, and it is shown in place of the path. Output
 * is read from the view's drawing cache, either as PNG bytes or as a 360x200 PNG data URI.
 * mIsEmpty records whether anything was drawn or loaded. clear() resets it, drops the loaded
 * bitmap and flags the path to be emptied on the next draw.
 */
package logistics.hub.smartx.com.hublib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class SignatureCanvasView extends View {
    private Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    /**
     * Set by clear() and consumed by the next onDraw, which is where the path is actually reset.
     */
    private boolean clearCanvas;
    /**
     * Applied to the brush only in init, during construction.
     */
    protected int paintColor = Color.BLUE;
    private Paint mPaint = new Paint();

    /**
     * When non-null, onDraw paints this bitmap and does not paint the path.
     */
    private Bitmap mSignatureBitmap;
    private boolean mIsEmpty;

    public interface ISignatureResponse {
        public void OnSignatureResponse();
    }

    public SignatureCanvasView(Context context) {
        super(context);
        init(context);
        mIsEmpty = true;
        mSignatureBitmap = null;
    }

    public SignatureCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        mIsEmpty = true;
        mSignatureBitmap = null;
    }

    public SignatureCanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        mIsEmpty = true;
        mSignatureBitmap = null;
    }

    private void init(Context context) {

        brush.setStyle(Paint.Style.STROKE);
        brush.setColor(paintColor);
        brush.setStrokeWidth(5f);
        // Keeps a cached rendering of the view so that get(), getBytes() and getBase64() can read
        // what is on screen.
        this.setDrawingCacheEnabled(true);

        mIsEmpty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stops a parent such as a scroll container from taking the touch stream, so strokes are
        // not lost to scrolling.
        getParent().requestDisallowInterceptTouchEvent(true);

        if (clearCanvas) {
            path.reset();
            clearCanvas = false;
        }

        if(mSignatureBitmap != null)
            canvas.drawBitmap(mSignatureBitmap, 0, 0, mPaint);
        else
            canvas.drawPath(path, brush);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        // Any touch, including an action the switch ignores, marks the signature as not empty.
        mIsEmpty = false;

        float eventX = event.getX();
        float eventY = event.getY();

        // DOWN starts a new sub-path with moveTo so separate strokes are not joined. MOVE adds a
        // straight segment to the current point. UP only logs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(eventX, eventY);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(eventX, eventY);
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.d("Touch UP");
                break;
            default:
                // Other actions, such as cancel, are reported as unhandled and trigger no repaint.
                return false;
        }

        // Schedules a repaint.
        invalidate();
        // Returning true for DOWN is what keeps the following MOVE and UP events coming to this
        // view.
        return true;
    }

    public Bitmap get() {
        return getDrawingCache();

    }

    /**
     * Accepts a Bitmap as is, or a String decoded by Base64Converter. Any other type leaves the
     * current bitmap unchanged.
     */
    public void load(Object image)
    {
        try {
            if(image instanceof Bitmap)
                mSignatureBitmap = (Bitmap)image;
            else if(image instanceof String)
                mSignatureBitmap = Base64Converter.getImageBitmap((String)image);

            // Only a successful load marks the view as holding a signature.
            if(mSignatureBitmap != null)
                mIsEmpty = false;
            invalidate();

            Canvas canvas = new Canvas(mSignatureBitmap);
            canvas.drawBitmap(mSignatureBitmap, 0, 0, null);
        } catch (Exception e) {
            // Errors are printed and not rethrown, so callers get no failure signal.
            e.printStackTrace();
        }
    }

    /**
     * Clears both sources at once: the loaded bitmap now, and the path on the next onDraw.
     */
    public void clear() {
        mIsEmpty = true;
        clearCanvas = true;
        mSignatureBitmap = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mIsEmpty;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public byte[] getBytes() {
        Bitmap bitmap = this.get();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return byteArray;
    }

    public String getBase64() {
        // Stretches the cached image to exactly 360x200 whatever its aspect ratio, without
        // filtering, before encoding it with a data URI prefix.
        Bitmap bitmapScaled = Bitmap.createScaledBitmap(this.get(), 360, 200, false);

        return "data:image/png;base64," + Base64Converter.getImageString(bitmapScaled);
    }
}
