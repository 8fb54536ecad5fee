/*
 * Adapts an EditText to the property-widget interfaces. listen forwards the text after each change
 * to the property, and setValue writes the property's value into the field. The updating flag
 * keeps these two paths from feeding each other, and messages use the field's error display.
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
 * A text field as a property widget: the value is its text, each change the user types is its
 * event. The message is shown as the field's error.
 */
public final class EditTextView implements BaseListener, EventSource {
    public final EditText view;
    /** True while the value is being set, so that setting it is not taken as typing. */
    public boolean updating;

    public EditTextView(Activity activity, int id) {
        this.view = (EditText) activity.findViewById(id);
    }

    /** The text field of the id inside the view (a block of the screen). */
    public EditTextView(View parent, int id) {
        this.view = (EditText) parent.findViewById(id);
    }

    @Override
    public final void listen(ValueProperty property) {
        // A watcher is added rather than replaced, so each call to listen registers one more
        // property.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made by setValue are skipped, so a value set by the model is not echoed
                // back as user input.
                if (!updating) {
                    property.onEvent(s.toString());
                }
            }
        });
    }

    @Override
    public final void setMessage(String message) {
        // A null message clears the error indicator.
        view.setError(message);
    }

    @Override
    public final void setValue(Object value) {
        // Null shows as an empty field, and other values use toString, so 12 shows as "12".
        String text = value == null ? "" : value.toString();
        // Setting the same text again would move the cursor while the user types.
        if (!text.equals(view.getText().toString())) {
            // The flag surrounds setText because the watcher runs synchronously inside that call.
            updating = true;
            view.setText(text);
            updating = false;
        }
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
