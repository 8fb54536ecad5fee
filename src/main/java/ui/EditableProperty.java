/*
 * Adds nothing to a value property; it only gives properties shown as text a type of their own.
 */
package ui;

import java.util.function.Function;

import screen.BaseScreenState;

/**
 * A property shown as a text.
 */
public final class EditableProperty extends ValueProperty {
    public EditableProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
