/*
 * Adds no state or behaviour of its own: the owner and selector go straight to the base
 * constructor, so everything else comes from the base class.
 */
package app.properties;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property of a screen shown in a pager: its value is the page shown, its events the page the
 * driver swipes to.
 */
public final class PagerProperty extends ValueProperty {
    public PagerProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
