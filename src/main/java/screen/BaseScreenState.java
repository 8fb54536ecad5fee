/*
 * Keeps the screen's context, its list of properties and the view now attached. attach stores the
 * view and then calls bind on each property in list order; detach only clears the view reference.
 */
package screen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import ui.EditableProperty;
import ui.ListProperty;
import ui.ScreenContext;
import ui.ScreenState;
import ui.ValueProperty;

/**
 * Holds a screen's properties and the view they are shown in while one is attached, with
 * factories for its common properties.
 */
public abstract class BaseScreenState implements ScreenState {
    public final ScreenContext context;
    /**
     * Properties must be in this list before attach to be bound by it; ones added later are not
     * bound by an earlier attach.
     */
    public final List<ValueProperty> properties = new ArrayList<>();
    public Object view;

    public BaseScreenState(ScreenContext context) {
        this.context = context;
    }

    /**
     * Shows every property in the view and takes the view's events from then on.
     */
    public final void attach(Object view) {
        // The view is stored first, so it is already in place when each property's bind runs.
        this.view = view;
        for (ValueProperty property : properties) {
            property.bind();
        }
    }

    public final void detach() {
        // The properties are not unbound; only the reference is dropped.
        this.view = null;
    }

    public final EditableProperty textProperty(Function selector) {
        return new EditableProperty(this, selector);
    }

    public final ListProperty listProperty(Function selector) {
        // false here and true in sharedListProperty is the only difference between the two
        // factories.
        return new ListProperty(this, selector, false);
    }

    public final ListProperty sharedListProperty(Function selector) {
        return new ListProperty(this, selector, true);
    }
}
