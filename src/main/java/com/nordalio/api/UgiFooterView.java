package com.nordalio.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** A UI element that shows up to three buttons at the bottom of the screen.  Buttons have
 * transparent backgrounds and are colored using the view's or the UI delegate-supplied theme color. */
public class UgiFooterView extends LinearLayout {

    private Runnable leftCompletion;
    private Runnable centerCompletion;
    private Runnable rightCompletion;

    /** Color just for this view, or NULL_COLOR if the app's global color should be used instead. */
    private int themeColor = UgiUiUtil.NULL_COLOR;

    /** Returns this panel's color, or NULL_COLOR if it should use the app's global theme color */
    public int getThemeColor() {
        return themeColor;
    }

    /** Sets this panel's color, or UgiUiUtil.NULL_COLOR if it should use the app's global theme color */
    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        updateForColor();
    }

    private int getColorToUse() {
        return themeColor != UgiUiUtil.NULL_COLOR ? themeColor :
                UgiUiUtil.getUiDelegate().getUiThemeColor();
    }

    public UgiFooterView(Context c, AttributeSet attrs) {
        super(c,attrs);

        // The layout is inflated into this view, so the button lookups below find their children
        // by id.
        LayoutInflater.from(c).inflate(R.layout.ugi_footer, this, true);

        // Failures in the below cause problems in UI layout visual previewing.
        if (!isInEditMode()) {
            getLeftButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Completions are read at click time, so a later setLeft, setCenter or
                    // setRight call replaces the action without adding a new listener. A null
                    // completion makes the click do nothing.
                    if (leftCompletion != null) {
                        leftCompletion.run();
                    }
                }
            });

            getCenterButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (centerCompletion != null) {
                        centerCompletion.run();
                    }
                }
            });

            getRightButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rightCompletion != null) {
                        rightCompletion.run();
                    }
                }
            });

            setVisibilityBasedOnButtons();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Failures in the below cause problems in UI layout visual previewing.
        if (!isInEditMode()) {
            // The color is applied on attach rather than in the constructor, because it depends on
            // the UI delegate, which is skipped in edit mode.
            updateForColor();
        }
    }

    private void updateForColor() {
        int color = getColorToUse();
        getLeftButton().setTextColor(color);
        getCenterButton().setTextColor(color);
        getRightButton().setTextColor(color);
        findViewById(R.id.divider).setBackgroundColor(color);
    }

    public boolean anyButtonsDisplayed() {
        return getLeftButton().getVisibility() == VISIBLE ||
                getCenterButton().getVisibility() == VISIBLE ||
                getRightButton().getVisibility() == VISIBLE;
    }

    /** Shows the footer only if at least one of its buttons is visible. */
    private void setVisibilityBasedOnButtons() {
        // INVISIBLE is used rather than GONE, so the footer keeps its layout space even when all
        // buttons are hidden.
        setVisibility(anyButtonsDisplayed() ? View.VISIBLE : View.INVISIBLE);
    }

    private Button getLeftButton() {
        return (Button)findViewById(R.id.left_button);
    }

    private Button getCenterButton() {
        return (Button)findViewById(R.id.center_button);
    }

    private Button getRightButton() {
        return (Button)findViewById(R.id.right_button);
    }

    /** Sets or clears the language of the left button, and connects the given completion
     * implementation with a click on this button.
     * @param text The text of the button (not looked up from resources).  Set to null to hide the button.
     * @param completion Called when the button is clicked.
     */
    public void setLeft(String text, Runnable completion) {
        Button b = getLeftButton();
        leftCompletion = completion;
        if (text != null) {
            b.setText(text);
            b.setVisibility(VISIBLE);
        } else {
            // Hidden buttons keep their space, so the other buttons do not shift position. The
            // completion is still stored, but an invisible button cannot be clicked.
            b.setVisibility(INVISIBLE);
        }
        setVisibilityBasedOnButtons();
    }

    /** Sets or clears the language of the center button, and connects the given completion
     * implementation with a click on this button.
     * @param text The text of the button (not looked up from resources).  Set to null to hide the button.
     * @param completion Called when the button is clicked.
     */
    public void setCenter(String text, Runnable completion) {
        Button b = getCenterButton();
        centerCompletion = completion;
        if (text != null) {
            b.setText(text);
            b.setVisibility(VISIBLE);
        } else {
            b.setVisibility(INVISIBLE);
        }
        setVisibilityBasedOnButtons();
    }

    /** Sets or clears the language of the right button, and connects the given completion
     * implementation with a click on this button.
     * @param text The text of the button (not looked up from resources).  Set to null to hide the button.
     * @param completion Called when the button is clicked.
     */
    public void setRight(String text, Runnable completion) {
        Button b = getRightButton();
        rightCompletion = completion;
        if (text != null) {
            b.setText(text);
            b.setVisibility(VISIBLE);
        } else {
            b.setVisibility(INVISIBLE);
        }
        setVisibilityBasedOnButtons();
    }
}
