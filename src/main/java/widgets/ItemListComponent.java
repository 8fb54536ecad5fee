/*
 * A value property for a list: item taps come out on the property's own events stream, and the row
 * binder is kept for the list widget.
 */
package widgets;

import java.util.function.BiConsumer;
import java.util.function.Function;

import lists.ListSection;
import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A list of a screen: its value is the items, the binder fills an item's row, and a tapped
 * item comes out on itemClicks.
 */
public final class ItemListComponent extends ValueProperty {
    public final io.reactivex.rxjava3.subjects.h_2 itemClicks = events;
    public BiConsumer binder;

    public ItemListComponent(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public void setBinder(BiConsumer binder) {
        this.binder = binder;
        // The binder is stored first so a later widget can use it. It is pushed to the widget at
        // once only when the owner already has a view and the widget is a ListSection.
        if (owner.view != null && widget() instanceof ListSection) {
            ((ListSection) widget()).setBinder(binder);
        }
    }
}
