/*
 * A value property for short notices: show sets only the message's text as the value, and the
 * widget displays it.
 */
package widgets;

import java.util.function.Function;

import messages.ToastMessage;
import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A screen's short notices: each message shown is set on the widget (a SnackbarView toast, which
 * hides by itself).
 */
public final class NotificationComponent extends ValueProperty {
    public NotificationComponent(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public void show(ToastMessage message, boolean autoHide, long duration) {
        setValue(message.text);
    }
}
