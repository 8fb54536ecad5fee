/*
 * Adds no behavior of its own; it extends the ui package's ValueProperty, which the import picks
 * over the one in this package, and takes a BaseScreenState as its owner.
 */
package app.model;

import java.util.function.Function;

import screen.BaseScreenState;

import ui.ValueProperty;

/**
 * A property whose widget the function reads from the attached view (the time selection's grid):
 * its value is what the widget shows, its events what the driver picks there.
 */
public final class FunctionProperty extends ValueProperty {
    public FunctionProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
