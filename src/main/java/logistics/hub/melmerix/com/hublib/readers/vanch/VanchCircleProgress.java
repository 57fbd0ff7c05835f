/*
 * Custom View that draws a grey full ring, then a green arc that starts at the top and sweeps
 * clockwise over value percent of the ring, then the value as a whole number in the centre. Stroke
 * width, text size and ring bounds all scale with the smaller of the view's width and height.
 */
package logistics.hub.melmerix.com.hublib.readers.vanch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills with the signal strength of the asset being searched (0 to 100) and shows the value in its middle.
 */
public class VanchCircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public VanchCircleProgress(Context context) {
        this(context, null);
    }

    public VanchCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        // Clamped so the sweep never goes past one full turn or below zero. For example, 150
        // becomes 100 and -5 becomes 0.
        this.value = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        valuePaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 4f);
        // Centres a square of side size in the view and insets it by half the stroke so the thick
        // line is not clipped. A 200x100 view gives size 100 and stroke 10, so the oval runs from
        // 55,5 to 145,95.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360 * value / 100f, false, valuePaint);
        // The cast truncates, so 99.7 shows as 99. The size/12 offset lowers the baseline so the
        // text sits near the vertical centre.
        canvas.drawText(String.valueOf((int) value), getWidth() / 2f, getHeight() / 2f + size / 12f, textPaint);
    }
}
