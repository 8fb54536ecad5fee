/*
 * Keeps a control's state in its fields and mirrors the value, visibility, enabled state and error
 * to the widget attached by show. The other setters only store their value. Every setter works
 * with no widget, and show later copies the stored state across. User actions go the other way:
 * click and change publish into the subjects that presenters watch.
 */
package app.presentation.screen;

import app.listener.BaseListener;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * A control of a MultiScreenPresenter screen or of a form (app.form.FormView): a button, text
 * field, checkbox, list, page. What it shows (value, description, error, hint, helper text,
 * adapter, content), whether it is visible and enabled, and what the user does with it: its clicks,
 * and its changes (typed text, checked state, chosen item), which the screen's widget reports
 * through click() and change().
 */
public class Control {
    public final h_2 clicks = new h_2();
    public final h_2 changes = new h_2();
    /**
     * textChanges and selections are the same subject as changes, so typed text, checked states
     * and chosen items all arrive on one stream.
     */
    public final h_2 textChanges = changes;
    public final h_2 selections = changes;
    public Object value;
    public Object adapter;
    public Object content;
    public String description;
    public String error;
    public String helperText;
    public String hint;
    /** The icon it shows (a button's), as the screen's icons give it. */
    public Object icon;
    public int inputType;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean focused;
    /** The widget that shows the control while its screen is shown, or null. */
    public BaseListener widget;

    /** Shows the control in the widget, as it is now and from now on. */
    public void show(BaseListener widget) {
        this.widget = widget;
        // The value, visibility and enabled state are always copied, but the error only when one
        // is set, so the widget keeps its own message when there is none.
        widget.setValue(value);
        widget.setVisible(visible);
        widget.setEnabled(enabled);
        if (error != null) {
            widget.setMessage(error);
        }
    }

    public void setValue(Object value) {
        this.value = value;
        // Each mirrored setter stores its value first, so a widget attached later by show still
        // gets the latest state.
        if (widget != null) {
            widget.setValue(value);
        }
    }

    public void setText(Object text) {
        setValue(text);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (widget != null) {
            widget.setVisible(visible);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (widget != null) {
            widget.setEnabled(enabled);
        }
    }

    public void setDescription(String description) {
        // Description, icon, hint, helper text, input type and adapter are only stored; their
        // setters never update an attached widget.
        this.description = description;
    }

    public void setError(String error) {
        this.error = error;
        if (widget != null) {
            widget.setMessage(error);
        }
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHelperText(String helperText) {
        this.helperText = helperText;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setAdapter(Object adapter) {
        this.adapter = adapter;
    }

    public void requestFocus() {
        // Only marks the control as focused; nothing here moves a widget's focus.
        focused = true;
    }

    public void click() {
        clicks.onNext(this);
    }

    public void change(Object value) {
        // The value is stored without being written back to the widget and is then published on
        // changes; for example, typing "ab" sets value to "ab" and emits "ab".
        this.value = value;
        changes.onNext(value);
    }
}
