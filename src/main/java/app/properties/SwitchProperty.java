package app.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A list of rows of a screen: its items, shown in the widget its selector picks.
 */
public final class SwitchProperty extends ValueProperty {
    public List items = new ArrayList();

    public SwitchProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public final void setItems(List items) {
        this.items = items;
        setValue(items);
    }
}
