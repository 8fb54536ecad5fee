package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The design library's text field: an edit text whose caret can be put at a position.
 */
public class TextField extends EditText {
    public TextField(Context context) {
        super(context);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the caret at the position (no selection). */
    public void setCursorToPos(int position) {
        setSelection(position);
    }
}
