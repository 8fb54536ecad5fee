/*
 * Inflates bottom_bar_no_internet straight into this frame when it is built from XML, which is its
 * only constructor, so the bar's content is there as soon as the layout creates it.
 */
package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import iq.com.amin.karbala.driver.R;

/**
 * Bottom bar telling that there is no internet, with its message and an action (bottom_bar_no_internet).
 */
public class NoInternetBottomBarLayout extends FrameLayout {
    public NoInternetBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bottom_bar_no_internet, this);
    }
}
