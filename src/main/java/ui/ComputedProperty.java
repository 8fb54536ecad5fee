/*
 * Adds nothing to a value property; it only gives this kind of property a type of its own.
 */
package ui;

import java.util.function.Function;

import screen.BaseScreenState;

/**
 * A property shown in a button: its value is the label, its events are the clicks.
 */
public final class ComputedProperty extends ValueProperty {
    public ComputedProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
