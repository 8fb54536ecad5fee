/*
 * A ValueProperty subclass that adds nothing. It passes its owning screen state and its selector
 * function unchanged to the base constructor.
 */
package app.screen;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property shown in a list whose tapped row is where the screen goes next: its value is the
 * rows, its events the row picked.
 */
public final class Navigator extends ValueProperty {
    public Navigator(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
