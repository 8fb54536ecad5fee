/*
 * Adds no behaviour to the AppCompat Toolbar: its one constructor only passes the XML attributes
 * through.
 */
package com.lanviren.taxi.design.customviews.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The design library's toolbar; its title, right button and left icon carry the toolbar_* ids.
 */
public class SmartAlignToolbar extends Toolbar {
    public SmartAlignToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
