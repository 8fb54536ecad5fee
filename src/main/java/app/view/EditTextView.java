/*
 * Adapts either a design TextField or a plain TextView to the property widget interface, branching
 * on the view's type in every call. Text watchers report only the user's edits: setValue raises
 * the updating flag around its own setText, and every watcher added through addTextListener drops
 * changes made while it is raised. Two kinds of listener can be attached. One is the optional
 * callback, wired at construction. The others are the properties registered through listen.
 */
package app.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.listener.BaseListener;

import com.lanviren.taxi.design.customviews.TextField;

import ui.EventSource;
import ui.ValueProperty;

/**
 * A text input (a design TextField or a plain text view) as a property widget: the value is its
 * text, each change the user types is its event, the message is shown as its error.
 */
public class EditTextView implements BaseListener, EventSource {
    /**
     * Found once at construction. forwardToCallback skips a null view, but the other methods
     * assume the view was found.
     */
    public final View view;
    /** True while the value is being set, so that setting it is not taken as typing. */
    public boolean updating;
    /** Takes each change the user types, once set (setCallback). */
    public java.util.function.Consumer<String> callback;

    public EditTextView(View parent, int id) {
        this.view = parent.findViewById(id);
        // The forwarding watcher is added before any callback exists. It reads the field on each
        // edit, so a callback set later still receives the edits that follow.
        forwardToCallback();
    }

    public EditTextView(Activity activity, int id) {
        this.view = activity.findViewById(id);
        forwardToCallback();
    }

    private void forwardToCallback() {
        if (view != null) {
            addTextListener(text -> {
                // Edits made before setCallback is called are dropped.
                if (callback != null) {
                    callback.accept(text);
                }
            });
        }
    }

    /** From now on each change the user types goes to the callback. */
    public void setCallback(java.util.function.Consumer<String> callback) {
        this.callback = callback;
    }

    public final String getText() {
        // Any view that is not a TextField must be a TextView, or this cast throws
        // ClassCastException.
        return view instanceof TextField ? ((TextField) view).getText() : ((TextView) view).getText().toString();
    }

    /** Takes each change the user types (not the values set) as the watcher's text. */
    public final void addTextListener(java.util.function.Consumer<String> listener) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Android calls afterTextChanged synchronously inside setText, so while setValue
                // runs the flag is still true and the change is skipped.
                if (!updating) {
                    listener.accept(s.toString());
                }
            }
        };
        if (view instanceof TextField) {
            ((TextField) view).addTextChangedListener(watcher);
        } else {
            ((TextView) view).addTextChangedListener(watcher);
        }
    }

    @Override
    public final void listen(ValueProperty property) {
        // Each call adds its own watcher, so a widget listened to by two properties reports each
        // edit to both.
        addTextListener(property::onEvent);
    }

    @Override
    public void setValue(Object value) {
        String text = value == null ? "" : value.toString();
        // Null is compared as the empty string, so setting null on an empty field does nothing,
        // and an unchanged text causes no setText at all.
        if (text.equals(getText())) {
            return;
        }
        // The flag brackets only the setText call, so watchers ignore this change but see the
        // user's next edit.
        updating = true;
        if (view instanceof TextField) {
            ((TextField) view).setText(text);
        } else {
            ((TextView) view).setText(text);
        }
        updating = false;
    }

    @Override
    public final void setMessage(String message) {
        // A null message clears the error shown on the field.
        if (view instanceof TextField) {
            ((TextField) view).setError(message);
        } else {
            ((TextView) view).setError(message);
        }
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        // Hiding uses GONE, so the field gives up its layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
