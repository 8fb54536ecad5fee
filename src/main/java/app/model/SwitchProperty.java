/*
 * Adds nothing to ValueProperty; its constructor registers it with the owning ScreenModel like any
 * other property.
 */
package app.model;

import java.util.function.Function;

/**
 * A button of a ScreenModel: its value is its label, its clicks are what the screen takes from it.
 */
public final class SwitchProperty extends ValueProperty {
    public SwitchProperty(ScreenModel owner, Function selector) {
        super(owner, selector);
    }
}
