/*
 * Combines an EditTextView and a helper TextView into one property widget. Value, enabled state
 * and listening go to the field, while messages go to the helper, whose visibility follows both
 * the message and the field. setLimits installs input filters that reject any edit that breaks the
 * length or the pattern.
 */
package widgets;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import app.listener.BaseListener;
import ui.EventSource;
import ui.ValueProperty;

/**
 * A code field as a property widget: the text field (an EditTextView, whose value is the code
 * typed and whose changes are its events) with its helper text below it (the message: the code's
 * error, shown only while there is one). It takes at most maxLength characters, and only what keeps the field matching pattern;
 * its hint is the code's placeholder.
 */
public final class CodeInputView implements BaseListener, EventSource {
    public final EditTextView input;
    public final TextView helper;

    public CodeInputView(Activity activity, int inputId, int helperId) {
        this.input = new EditTextView(activity, inputId);
        this.helper = (TextView) activity.findViewById(helperId);
    }

    @Override
    public void listen(ValueProperty property) {
        input.listen(property);
    }

    @Override
    public void setMessage(String message) {
        // The text is stored even while hidden, so that setVisible can later read its length to
        // decide whether to show it.
        helper.setText(message);
        // The error text shows only while there is an error.
        helper.setVisibility(message != null && !message.isEmpty() && input.view.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setValue(Object value) {
        input.setValue(value);
    }

    @Override
    public void setEnabled(boolean value) {
        input.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        input.setVisible(value);
        // The helper returns with the field only if it still holds text: a message set while the
        // field was hidden stays hidden until setVisible(true), and then shows.
        helper.setVisibility(value && helper.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setHint(String hint) {
        input.view.setHint(hint);
    }

    /** Limits what can be typed: at most maxLength characters (0: any), matching pattern (null: any). */
    public void setLimits(int maxLength, String pattern) {
        // The filter checks the whole would-be text, built from the part before the edit, the
        // inserted characters and the part after it.
        InputFilter matching = (source, start, end, dest, dstart, dend) -> {
            if (pattern == null) {
                return null;
            }
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // Returning null accepts the edit as typed, while an empty string drops the inserted
            // text; with pattern "\\d*", typing a letter into "12" leaves "12".
            return result.matches(pattern) ? null : "";
        };
        // setFilters replaces any filters set before, so calling setLimits again does not stack
        // them; a maxLength of 0 or less adds no length filter.
        input.view.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength), matching}
                : new InputFilter[]{matching});
    }
}
