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

    public TextProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    /**
     * How the text is shown (a DemoMode), when its widget is a text view.
     */
    public final void setStyle(DemoMode style) {
        this.style = style;
        if (owner.view != null && widget() instanceof TextView2) {
            ((TextView2) widget()).setStyle(style);
        }
    }
}
