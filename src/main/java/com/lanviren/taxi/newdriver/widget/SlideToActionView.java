/*
 * Draws a label centred in a FrameLayout whose background tint is the track colour, and turns a
 * rightward drag of at least three quarters of the width into a click. The label starts with the
 * layout's android:text and can be replaced by setText. Touch handling keeps only the x of the
 * press and compares it with the x of the release.
 */
package com.lanviren.taxi.newdriver.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A slide-to-confirm control: its label on a coloured track; dragging across three quarters of its
 * width and letting go confirms it (a click).
 */
public class SlideToActionView extends FrameLayout {
    public final TextView label;
    /**
     * The x of the last ACTION_DOWN in view coordinates, read again on ACTION_UP.
     */
    private float downX;

    public SlideToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        // The layout's word (android:text) until the page writes one.
        TypedArray given = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(given.getText(0));
        // The TypedArray is recycled as soon as its single value has been read.
        given.recycle();
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text) {
        label.setText(text);
    }

    /** The track's colour. */
    public void setColor(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** The label's colour. */
    public void setContentColor(int color) {
        label.setTextColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so it does not take the gesture and no click can happen.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // Only the horizontal distance counts, and only to the right. On a 400 px wide
                // view, a release 300 px or more right of the press clicks and 299 px does not. A
                // leftward drag gives a negative distance and never clicks.
                if (event.getX() - downX >= getWidth() * 0.75f) {
                    performClick();
                }
                return true;
            // Moves and cancels are consumed too, so this view keeps the whole gesture; a cancel
            // ends it without a click.
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
