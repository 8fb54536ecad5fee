/*
 * Adds nothing to its base class: it only passes the owner and selector to the base constructor,
 * which supplies all the behaviour.
 */
package app.properties;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A part of a screen (a header, a footer) as a property: shown or hidden, taking input or not.
 */
public final class ViewProperty extends ValueProperty {
    public ViewProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
