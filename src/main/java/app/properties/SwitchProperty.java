/*
 * Keeps a list's rows and the callback that renders each row. setItems stores the rows and
 * publishes them as the property's value. The row callback becomes the ListSection binder and is
 * installed at once if the owner's view exists.
 */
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
    /**
     * Starts empty rather than null, so code reading it before the first setItems sees no rows.
     */
    public List items = new ArrayList();

    public SwitchProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    /** What shows each row in its holder (a list's binder), given to the widget it is shown in. */
    public java.util.function.BiConsumer rowCallback;

    public final void setRowCallback(java.util.function.BiConsumer rowCallback) {
        this.rowCallback = rowCallback;
        if (owner.view != null) {
            prepare(widget());
        }
    }

    @Override
    public final void prepare(app.listener.BaseListener widget) {
        if (rowCallback != null) {
            ((lists.ListSection) widget).setBinder(rowCallback);
        }
    }

    public final void setItems(List items) {
        this.items = items;
        // The field keeps the very list that is passed on as the value.
        setValue(items);
    }
}
