/*
 * List-valued property: it holds the row binder, exposes the inherited events subject as
 * itemClicks, and setItems stores the list as the property's value.
 */
package binding;

import java.util.List;
import java.util.function.Function;

import listadapter.ItemBinder;

import ui.ValueProperty;

/**
 * A list of a screen model: its items, the binder that shows each in its row (itemVisitor), and
 * the tapped rows' items (itemClicks).
 */
public final class SwitchProperty extends ValueProperty {
    public ItemBinder itemVisitor;
    public final io.reactivex.rxjava3.subjects.h_2 itemClicks;

    public SwitchProperty(BindingModel owner, Function selector) {
        super(owner, selector);
        // itemClicks is the same subject object as events, not a separate stream.
        this.itemClicks = events;
    }

    public final void setItemVisitor(ItemBinder itemVisitor) {
        this.itemVisitor = itemVisitor;
    }

    public final void setItems(List items) {
        setValue(items);
    }
}
