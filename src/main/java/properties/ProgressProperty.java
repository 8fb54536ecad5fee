/*
 * A ValueProperty that starts hidden. show sets the message's text and then makes it visible; hide
 * only hides it.
 */
package properties;

import java.util.function.Function;

import messages.ProgressMessage;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A screen's progress indicator with its message.
 */
public final class ProgressProperty extends ValueProperty {
    public ProgressProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
        setVisible(false);
    }

    public final void show(ProgressMessage message) {
        setValue(message.text());
        setVisible(true);
    }

    public final void hide() {
        // The last text stays as the value after hiding.
        setVisible(false);
    }
}
