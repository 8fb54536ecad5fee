/*
 * Showing a dialog is just setting the property's value, so the widget receives it through the
 * same path as any other value.
 */
package widgets;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A screen's dialogs: show() shows one (the widget is a MessageDialogView); what a pressed button's
 * action supplies comes out on events.
 */
public final class DialogComponent extends ValueProperty {
    public DialogComponent(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public void show(dialogs.Dialog dialog) {
        setValue(dialog);
    }
}
