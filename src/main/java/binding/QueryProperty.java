package binding;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * The first property of the image preview's screen model (query.QueryPair): shown in the widget
 * its selector picks.
 */
public final class QueryProperty extends ValueProperty {
    /**
     * Adds nothing to ValueProperty; owner and selector go straight to the base, which picks the
     * widget through the selector.
     */
    public QueryProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
