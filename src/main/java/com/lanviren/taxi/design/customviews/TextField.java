/*
 * Wraps one EditText that fills the frame's width, and passes text, caret, hint, error, watcher
 * and enabled calls on to it, so callers can treat the frame as the field itself.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The design's text field: a box holding one line of text that the user edits, whose text is a
 * plain string and whose caret can be put at a position.
 */
public class TextField extends FrameLayout {
    public final EditText input;

    public TextField(Context context) {
        // Passes null attributes, for creating the field in code rather than from XML.
        this(context, null);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        // Copies the Editable's current content into a String, so later edits don't change the
        // returned value.
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public int getSelectionEnd() {
        return input.getSelectionEnd();
    }

    /** Puts the caret at the position (a position past the text puts it at the end). */
    public void setCursorToPos(int position) {
        // Only the upper end is clamped: for a text of length 5, position 9 becomes 5 and position
        // 3 stays 3.
        input.setSelection(Math.min(position, input.length()));
    }

    public void setHint(CharSequence hint) {
        input.setHint(hint);
    }

    public void setError(String error) {
        input.setError(error);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The inner EditText is disabled as well, because a frame's own enabled state doesn't
        // carry over to its children.
        super.setEnabled(enabled);
        input.setEnabled(enabled);
    }
}
