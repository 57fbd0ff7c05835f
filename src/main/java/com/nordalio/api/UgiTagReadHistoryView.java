package com.nordalio.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A UgRok view to display tag read history for a given tag in inventory
 * <p>
 * Shows how frequently an item is read.
 */
public class UgiTagReadHistoryView extends View {
    /** our theme color */
    private int themeColor;

    public UgiTag getDisplayTag() {
        return this.displayTag;
    }

    public void setDisplayTag(UgiTag displayTag) {
        this.displayTag = displayTag;
    }

    private UgiTag displayTag;

    public int getThemeColor() {
        return this.themeColor;
    }

    /**
     * @param newValue
     *            our theme color
     */
    public void setThemeColor(int newValue) {
        this.themeColor = newValue;
        this.paint.setColor(newValue);
    }

    private Paint paint;

    public UgiTagReadHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint();
        this.paint.setColor(Color.RED);
    }

    private Rect r = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        UgiTag theTag = this.displayTag;
        if (theTag == null) {
            return; // not set
        }
        // get my tag data
        if (!theTag.isVisible()) {
            return; // not visible
        }
        // The configured history depth caps how many columns are drawn.
        int tagHistoryMax = theTag.getInventory().getRfidConfiguration().getHistoryDepth();
        UgiTagReadState tagData = theTag.getTagReadState();

        // width of each column, leaving one pixel between columns
        int tagHistoryDepth = this.getWidth() - tagHistoryMax;
        tagHistoryDepth /= tagHistoryMax;
        // height of each box, leaving one pixel between boxes
        int individualBoxDepth = (this.getHeight() - 4) / HISTORY_MAX_BOXES;

        // get the tag data
        int[] tagHistory = tagData.getReadHistory();
        int historyTotal = tagHistory.length;

        // let the history max = whatever is smaller - either history total or history max
        int historyMax = historyTotal > tagHistoryMax ? tagHistoryMax : historyTotal;

        // start of the x,y for the first rect to draw
        this.r.left = 0;

        for (int i = 0; i < historyMax; i++) {
            // determine how many rects to draw
            int numberOfRectToDraw = (tagHistory[i] + HISTORY_READS_PER_BOX - 1) / HISTORY_READS_PER_BOX;

            // we don't allow more than max history size
            if (numberOfRectToDraw > HISTORY_MAX_BOXES) {
                numberOfRectToDraw = HISTORY_MAX_BOXES;
            }

            // start the rect 1 pixel above the bottom
            this.r.bottom = this.getHeight() - 1;

            // draw from the bottom up a stack of rects
            for (int j = 0; j < numberOfRectToDraw; j++) {
                this.r.right = this.r.left + tagHistoryDepth;
                this.r.top = this.r.bottom - individualBoxDepth;
                canvas.drawRect(this.r, this.paint);

                // move up to the beginning of the next rect
                this.r.bottom -= individualBoxDepth + Y_SPACE;
            }
            // move to the right to draw the beginning of the next stack of rects
            this.r.left += tagHistoryDepth + X_SPACE;
        }
    }

    private static final int HISTORY_MAX_BOXES = 5;
    private static final int HISTORY_READS_PER_BOX = 2;
    private static final int X_SPACE = 1;
    private static final int Y_SPACE = 1;
    private static final float PREFERRED_BOX_SIZE = 3;
}
