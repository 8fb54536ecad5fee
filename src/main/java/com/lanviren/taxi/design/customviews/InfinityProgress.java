/*
 * A ProgressBar forced into indeterminate mode after the XML attributes are applied, so a layout
 * attribute that sets it otherwise is overridden.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress indicator that runs without end (no known amount of work).
 */
public class InfinityProgress extends ProgressBar {
    public InfinityProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
