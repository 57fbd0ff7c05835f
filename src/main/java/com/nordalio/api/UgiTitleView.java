package com.nordalio.api;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title view
 */
public class UgiTitleView extends LinearLayout {

    private ImageButton getBackButton() {
        return (ImageButton) findViewById(R.id.back_button);
    }

    private ImageButton getRightButton() {
        return (ImageButton) findViewById(R.id.right_button);
    }

    public void setBackButtonCompletion(Runnable newValue) {
        this.backButtonCompletion = newValue;
        getBackButton().setVisibility(newValue != null ? VISIBLE : GONE);
    }

    private Runnable backButtonCompletion;

    public void setRightButton(int resid, int descriptionResId, Runnable newValue) {
        ImageButton btn = getRightButton();
        this.rightCompletion = newValue;
        if (resid != 0) {
            btn.setImageResource(resid);
            btn.setVisibility(VISIBLE);
        } else {
            btn.setVisibility(GONE);
        }
    }

    public void setRightButton(Drawable drawable, Drawable description, Runnable newValue) {
        ImageButton btn = getRightButton();
        this.rightCompletion = newValue;
        if (drawable != null) {
            btn.setImageDrawable(drawable);
            btn.setVisibility(VISIBLE);
        } else {
            btn.setVisibility(GONE);
        }
    }

    private Runnable rightCompletion;

    /**
     * Gets our theme color, which may be {@link UgiUiUtil#NULL_COLOR} to use
     * the default theme color from the UI delegate.
     * <p>
     *
     * @return our theme color
     */
    public int getThemeColor() {
        return this.themeColor;
    }

    /**
     * @param newValue our theme color or {@link UgiUiUtil#NULL_COLOR}
     */
    public void setThemeColor(int newValue) {
        this.themeColor = newValue;
        updateBackground();
    }

    /** the theme color used on this view */
    private int themeColor = UgiUiUtil.NULL_COLOR;

    /** the theme color used on this view or the default from the delegate */
    private int getThemeColorToUse() {
        return this.themeColor != UgiUiUtil.NULL_COLOR ? this.themeColor : UgiUiUtil.getUiDelegate().getUiThemeColor();
    }

    /**
     * Gets our text color on the theme color, which may be
     * {@link UgiUiUtil#NULL_COLOR} to use the default from the UI delegate.
     * <p>
     *
     * @return our text color on the theme color
     */
    public int getTextColorOnThemeColor() {
        return this.textColorOnThemeColor;
    }

    /**
     * @param newValue the new color for text on theme color or
     *                 {@link UgiUiUtil#NULL_COLOR}
     */
    public void setTextColorOnThemeColor(int newValue) {
        this.textColorOnThemeColor = newValue;
        updateBackground();
    }

    /** our text color for a theme color background */
    private int textColorOnThemeColor = UgiUiUtil.NULL_COLOR;

    /** our text color for a theme colored background to use or the default */
    private int getTextColorOnThemeColorToUse() {
        return this.textColorOnThemeColor != UgiUiUtil.NULL_COLOR ? this.textColorOnThemeColor : UgiUiUtil.getUiDelegate().getUiTextColorOnThemeColor();
    }

    /**
     * Gets the setting to use a background based on the theme color.
     * <p>
     *
     * @return whether a theme color background is used
     */
    public boolean getUseBackgroundBasedOnUiColor() {
        return this.useBackgroundBasedOnUiColor;
    }

    /**
     * Sets whether we use a background based on the theme color (i.e. a
     * gradient panel of the theme color - otherwise the background is a plain
     * panel of the text-on-theme color).
     * <p>
     * default: false
     *
     * @param newValue whether to have a theme color background
     */
    public void setUseBackgroundBasedOnUiColor(boolean newValue) {
        this.useBackgroundBasedOnUiColor = newValue;
        updateBackground();
    }

    /** our title bar background display */
    private boolean useBackgroundBasedOnUiColor = false;

    /**
     * Gets the setting of whether we display a wave animation (or similar) when
     * scanning is active.
     * <p>
     *
     * @return whether the wave animation is displayed while scanning
     */
    public boolean getDisplayWaveAnimationWhileScanning() {
        return this.displayWaveAnimationWhileScanning;
    }

    /**
     * Sets whether we display a wave animation (or similar) while scanning is
     * active.
     * <p>
     * default: false
     *
     * @param newValue whether to display a wave animation when scanning is
     *                 active.
     */
    public void setDisplayWaveAnimationWhileScanning(boolean newValue) {
        this.displayWaveAnimationWhileScanning = newValue;
        updateSearchingAnimation();
    }

    /** do we display the wave animation when scanning is active */
    private boolean displayWaveAnimationWhileScanning = false;

    public UgiTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ugi_tltle_view, this, true);

        if (isInEditMode()) {
            return;
        }

        // tells us our name
        this.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();

        // A null title makes the app label show.
        setTheTitleLow(null); // nothing for a title initially

        // button handlers
        getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (UgiTitleView.this.backButtonCompletion != null) {
                    UgiTitleView.this.backButtonCompletion.run();
                }
            }
        });
        // Hides the back button until a caller provides a handler; the listener is attached first
        // and reads the field on every click.
        setBackButtonCompletion(null);

        getRightButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (UgiTitleView.this.rightCompletion != null) {
                    UgiTitleView.this.rightCompletion.run();
                }
            }
        });
        // Hides the right button until one is configured.
        setRightButton(0, 0, null);

    }

    private String appName = null;

    /**
     * handle for our inventory state listener
     */
    private Object objFromAddInventoryStateListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        // active scan displays animation only if scanning is in process
        this.objFromAddInventoryStateListener = Ugi.getSingleton().addInventoryStateListener(new Runnable() {
            @Override
            public void run() {
                updateSearchingAnimation();
            }
        });

        // the background and components to use
        updateBackground();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }

        // stop listening for inventory state changes
        Ugi.getSingleton().removeInventoryStateListener(this.objFromAddInventoryStateListener);
        this.objFromAddInventoryStateListener = null;
    }

    /**
     * update our appearance - uses theme color etc parameters
     */
    private void updateBackground() {
        // The listener handle is only set while attached, and onAttachedToWindow calls this again,
        // so styling setters called earlier are applied then.
        if (this.objFromAddInventoryStateListener == null) {
            return; // not able to set - will be called again
        }

        // our colors
        int themeColorToUse = getThemeColorToUse();
        int textColorOnThemeColorToUse = getTextColorOnThemeColorToUse();

        // our background
        Drawable drawable;
        if (this.useBackgroundBasedOnUiColor) {
            // gradient from a lightened theme color down to the theme color
            int[] circle = {UgiUiUtil.lightenColor(themeColorToUse, 0.4), themeColorToUse};
            GradientDrawable grdt = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, circle);
            drawable = grdt;
            grdt.setCornerRadius(0f);
        } else {
            ColorDrawable wheel = new ColorDrawable(textColorOnThemeColorToUse);
            drawable = wheel;
            new ShapeDrawable();
        }

        // update the background
        setBackground(drawable);

        // text color depends on the background color
        UgiStatusImageView imgv = (UgiStatusImageView) findViewById(R.id.title_bar_status_view);
        // The gradient counts as a dark background, so the status icon switches to its white
        // images.
        imgv.setOnDark(this.useBackgroundBasedOnUiColor);

        // set our label text
        TextView tv = (TextView) findViewById(R.id.title_bar_name);
        // Text takes whichever color the background is not using, so it stays in contrast.
        tv.setTextColor(this.useBackgroundBasedOnUiColor ? textColorOnThemeColorToUse : themeColorToUse);

        ImageButton ib = getBackButton();
        ib.setImageResource(R.drawable.ugi_btn_back);
        if (this.useBackgroundBasedOnUiColor) {
            ib.setColorFilter(textColorOnThemeColorToUse, PorterDuff.Mode.SRC_ATOP);
        } else {
            ib.setColorFilter(themeColorToUse, PorterDuff.Mode.SRC_ATOP);
        }

        // tint the search animation
        AnimationDrawable ad = (AnimationDrawable) ((ImageView) findViewById(R.id.searching_animation)).getBackground();
        View line = findViewById(R.id.bottom_line);
        // The bottom line is only shown on the plain background, in the theme color.
        if (this.useBackgroundBasedOnUiColor) {
            ad.setColorFilter(textColorOnThemeColorToUse, PorterDuff.Mode.SRC_ATOP);
            line.setVisibility(View.GONE);
        } else {
            ad.setColorFilter(themeColorToUse, PorterDuff.Mode.SRC_ATOP);
            line.setBackgroundColor(themeColorToUse);
            line.setVisibility(View.VISIBLE);
        }
        updateSearchingAnimation();
    }

    /**
     * update appearance of our searching animation based on availibility and
     * scanning state
     */
    private void updateSearchingAnimation() {
        // update the view based on the state of the it
        final ImageView imageView = (ImageView) findViewById(R.id.searching_animation);

        final AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();

        // active scan animation only if enabled by developer and scanning is active
        UgiInventory inv = Ugi.getSingleton().getActiveInventory();
        // The animation shows only when enabled and an active inventory is scanning.
        boolean showAnimation = this.displayWaveAnimationWhileScanning && inv != null && inv.isScanning();

        // show it or leave a space?
        if (showAnimation) {
            // Visibility and starting or stopping are posted to the view's queue; this also runs
            // from the inventory state listener, which may not be on the UI thread.
            imageView.post(new Runnable() {
                public void run() {
                    imageView.setVisibility(View.VISIBLE);
                    anim.start();
                }
            });
        } else {
            imageView.post(new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    anim.stop();
                }
            });

        }
    }

    /**
     * @return the current title shown
     */
    public String getTheTitle() {
        return this.theTitle;
    }

    private String theTitle = null;

    private void setTheTitleLow(String newValue) {
        this.theTitle = newValue;
        TextView nameView = (TextView) findViewById(R.id.title_bar_name);
        nameView.setText(newValue != null ? newValue : this.appName);
    }

    /**
     * Relayout is requested because a new title can change the text width.
     */
    public void setTheTitle(String newValue) {
        setTheTitleLow(newValue);
        this.invalidate();
        this.requestLayout();
    }

}
