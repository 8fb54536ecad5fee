// Stand-in for Material's Chip (Material is not in the build): a checkable text view whose
// background is its chip drawable (chipDrawable, none until set).
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private Drawable chipDrawable;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getChipDrawable() {
        // Null until set, where Material's Chip makes its chip drawable in its constructor.
        return chipDrawable;
    }

    public void setChipDrawable(Drawable drawable) {
        chipDrawable = drawable;
        setBackground(drawable);
    }
}
