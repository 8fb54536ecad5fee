/*
 * Inflates bottom_bar_progress into this frame when it is built from XML, so the children are
 * attached without a separate inflate call.
 */
package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import iq.com.amin.karbala.driver.R;

/**
 * Bottom bar showing a running progress and its text (bottom_bar_progress).
 */
public class ProgressBottomBarLayout extends FrameLayout {
    public ProgressBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bottom_bar_progress, this);
    }
}
