/*
 * Base of a screen property: holds the owner and widget selector, records the bound view and shows
 * every flag on it when bound. unbind only drops the view reference.
 */
package app.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import screen.BaseScreenState;

/**
 * A property of a screen shown in a widget of the screen's view (the one its selector picks): bind
 * hands it the widget (view) and shows its flags (FlagProperty) there; unbind lets the widget go.
 */
public class ValueProperty {
    public final BaseScreenState owner;
    public final Function selector;
    public final List<FlagProperty> flags = new ArrayList<>();
    public Object view;

    public ValueProperty(BaseScreenState owner, Function selector) {
        this.owner = owner;
        this.selector = selector;
    }

    public void bind(Object view) {
        this.view = view;
        // Flags are shown in the order they were added to the list, each against the newly bound
        // view.
        for (FlagProperty flag : flags) {
            flag.show(view);
        }
    }

    public void unbind(Object view) {
        this.view = null;
    }
}
