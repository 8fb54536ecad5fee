/*
 * A ValueProperty whose show stores a DialogSpec as the value, so showing a dialog is the base
 * class's ordinary value update.
 */
package properties;

import java.util.function.Function;

import dialogs.DialogSpec;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A dialog of a screen: show sets the dialog shown; its button's press is the property's input.
 */
public final class DialogProperty extends ValueProperty {
    public DialogProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public final void show(DialogSpec spec) {
        setValue(spec);
    }
}
