package com.nordalio.api;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A top bar display of NordaLio status (battery level, scan/inventory, etc)
 */
public class UgiStatusImageView extends ImageView {

    /**
     * Sets a default image so the view shows something before the first periodic callback and in
     * layout previews.
     */
    public UgiStatusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // defaults to not connected
        setImageResource(R.drawable.ugi_battery_not_connected);
    }

    /**
     * Gets the setting of whether we display on a dark panel.
     * <p>
     *
     * @return whether we display on a dark panel
     */
    public boolean getOnDark() {
        return this.onDark;
    }

    /**
     * Sets whether we display on a dark background so we can display a white
     * image.
     * <p>
     * Default: no
     *
     * @param onDark does this view appear on a dark panel?
     */
    public void setOnDark(boolean onDark) {
        this.onDark = onDark;
    }

    /** are we on a dark background? */
    private boolean onDark = false;

    /**
     * handle for the periodic connection state and battery reporting
     */
    private Object reportHandle;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the Ugi singleton in layout editors, where no reader or native code exists.
        if (isInEditMode()) {
            return;
        }

        // update periodically
        this.reportHandle = Ugi.getSingleton().reportConnectionStateAndBatteryInfoPeriodically(new Ugi.ReportConnectionStateAndBatteryInfoPeriodicallyCallback() {
            // The checks run in priority order: connection state, then any ongoing operation, then
            // full connection, then power, then battery level. Reordering changes which image wins
            // when several conditions hold at once.
            public void exec(Ugi.ConnectionStates connectionState, Ugi.OngoingOperations ongoingOp, boolean isConnected, boolean externalPowerConnected, boolean batteryIsCharging,
                             boolean batteryLow, int batteryLevel, String errorMsgInternalIfNotZero) {
                // show battery level
                if (connectionState == Ugi.ConnectionStates.NOT_CONNECTED) {
                    // not connected
                    setImageResource(onDark ? R.drawable.ugi_white_battery_not_connected : R.drawable.ugi_battery_not_connected);
                } else if (connectionState == Ugi.ConnectionStates.CONNECTING) {
                    // Animated states cast the drawable to AnimationDrawable, so these resources
                    // must be animation lists or the cast fails.
                    setImageResource(onDark ? R.drawable.ugi_white_battery_connecting : R.drawable.ugi_battery_connecting);
                    ((AnimationDrawable) getDrawable()).start();
                } else if (ongoingOp == Ugi.OngoingOperations.INVENTORY) {
                    // scanning
                    setImageResource(onDark ? R.drawable.ugi_white_battery_scanning : R.drawable.ugi_battery_scanning);
                    ((AnimationDrawable) getDrawable()).start();
                } else if (ongoingOp != Ugi.OngoingOperations.INACTIVE) {
                    // performing an operation
                    setImageResource(onDark ? R.drawable.ugi_white_battery_busy : R.drawable.ugi_battery_busy);
                    ((AnimationDrawable) getDrawable()).start();
                } else if (!isConnected) {
                    // not yet fully connected
                    setImageResource(onDark ? R.drawable.ugi_white_battery_connected : R.drawable.ugi_battery_connected);
                    ((AnimationDrawable) getDrawable()).start(); // animation
                } else if (externalPowerConnected) {
                    // External power shows charging or full instead of a level image.
                    if (batteryIsCharging) {
                        setImageResource(onDark ? R.drawable.ugi_white_battery_charging : R.drawable.ugi_battery_charging);
                    } else {
                        setImageResource(onDark ? R.drawable.ugi_white_battery_fully_charged : R.drawable.ugi_battery_fully_charged);
                    }
                } else {
                    // choose the battery level image
                    switch (batteryLevel / 20) {
                        // Each case covers a 20 point band: 0-19 gives 0, 20-39 gives 1, up to
                        // 80-99 giving 4. A level of 100 gives 5 and shares the top image. A
                        // negative level gives a non-zero-range value that matches no case, so the
                        // previous image stays.
                        case 0:
                            setImageResource(onDark ? R.drawable.ugi_white_battery0 : R.drawable.ugi_battery0);
                            break;
                        case 1:
                            setImageResource(onDark ? R.drawable.ugi_white_battery1 : R.drawable.ugi_battery1);
                            break;
                        case 2:
                            setImageResource(onDark ? R.drawable.ugi_white_battery2 : R.drawable.ugi_battery2);
                            break;
                        case 3:
                            setImageResource(onDark ? R.drawable.ugi_white_battery3 : R.drawable.ugi_battery3);
                            break;
                        case 4:
                        case 5:
                            setImageResource(onDark ? R.drawable.ugi_white_battery4 : R.drawable.ugi_battery4);
                            break;
                    }
                }
            } // exec callback
        });

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors the attach check so no unregister is attempted in edit mode.
        if (isInEditMode()) {
            return;
        }

        // remove update periodically
        Ugi.getSingleton().endReportConnectionStateAndBatteryInfoPeriodically(this.reportHandle);
    }
}
