/*
 * Binds an EditText to an amount property in both directions. The text watcher turns each edit
 * into parse's Double, or null, and sends it as an event. setValue writes a value back into the
 * text. The updating flag is set only around setValue's setText, so that write does not come back
 * as an event.
 */
package widgets;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.listener.BaseListener;
import ui.EventSource;
import ui.ValueProperty;

/**
 * An amount field as a property widget: the value is the amount (a Double, none when empty), and
 * each change the user types is its event: the amount typed, or null when the text is not a
 * number.
 */
public final class MoneyInputView implements BaseListener, EventSource {
    public final EditText view;
    /**
     * True only while setValue is changing the text; the watcher skips its event then.
     */
    public boolean updating;

    public MoneyInputView(Activity activity, int id) {
        this.view = (EditText) activity.findViewById(id);
    }

    /** The amount in the text, or null when it is empty or not a number. */
    public static Double parse(String text) {
        try {
            // Spaces around the text are trimmed before parsing, so " 12.5 " gives 12.5. Empty,
            // blank and non-numeric text such as "abc" give null.
            return text == null || text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public final void listen(ValueProperty property) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    property.onEvent(parse(s.toString()));
                }
            }
        });
    }

    @Override
    public final void setMessage(String message) {
        view.setError(message);
    }

    @Override
    public final void setValue(Object value) {
        // An amount the field already shows is left as typed ("5." stays while 5.0 comes back).
        if (value == null ? parse(view.getText().toString()) == null : value.equals(parse(view.getText().toString()))) {
            return;
        }
        // Without the flag, setText would fire afterTextChanged and send the new text back as if
        // the user had typed it.
        updating = true;
        view.setText(value == null ? "" : value.toString());
        updating = false;
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
