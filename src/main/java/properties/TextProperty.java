/*
 * A ValueProperty that keeps current up to date in both directions: setValue records what the
 * screen sets, and the events subscription records what the widget sends. setError and setStyle
 * always store their value, and push it to the widget only while the owner has a view.
 */
package properties;

import java.util.function.Function;

import app.listener.DemoMode;

import screen.BaseScreenState;
import ui.ValueProperty;

import widgets.TextView2;

/**
 * A property whose value is a text that the screen sets.
 */
public final class TextProperty extends ValueProperty {
    public DemoMode style;
    /** The text the widget holds now: the one last set or typed. */
    public final Current current = new Current();
    /** The error shown at the widget (null: none). */
    public String error;

    public TextProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
        // Subscribed once, in the constructor. Text from the widget overwrites current without
        // going back through setValue.
        events.subscribe(text -> current.value = text);
    }

    @Override
    public final void setValue(Object value) {
        current.value = value;
        super.setValue(value);
    }

    /**
     * Shows the error at the widget (its message); null takes it away.
     */
    public final void setError(String error) {
        this.error = error;
        // With no view attached, only the field is set.
        if (owner.view != null) {
            widget().setMessage(error);
        }
    }

    /** What a text property holds now. */
    public static final class Current {
        public Object value;
    }

    /**
     * How the text is shown (a DemoMode), when its widget is a text view.
     */
    public final void setStyle(DemoMode style) {
        this.style = style;
        // A widget that is not a TextView2 keeps the style only in the field.
        if (owner.view != null && widget() instanceof TextView2) {
            ((TextView2) widget()).setStyle(style);
        }
    }
}
