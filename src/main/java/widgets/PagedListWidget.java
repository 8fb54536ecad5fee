/*
 * A value property for a grouped list whose value is the list of groups passed to setItems. Item
 * taps use the property's own events stream, while "more" taps have a subject of their own. The
 * two binders are only stored here for the widget to read.
 */
package widgets;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A list in groups, each a header and its items, with a "more" at the end of a group: its items'
 * taps come out on itemClicks, the "more" taps on moreClicks; the binders fill an item's and a
 * header's row (its view, then the item or header).
 */
public final class PagedListWidget extends ValueProperty {
    public final io.reactivex.rxjava3.subjects.h_2 itemClicks = events;
    /**
     * Kept apart from events, so "more" taps and item taps come out on different objects.
     */
    public final io.reactivex.rxjava3.subjects.h_2 moreClicks = new io.reactivex.rxjava3.subjects.h_2();
    public BiConsumer itemBinder;
    public BiConsumer headerBinder;

    public PagedListWidget(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public final void setItemBinder(BiConsumer binder) {
        itemBinder = binder;
    }

    public final void setHeaderBinder(BiConsumer binder) {
        headerBinder = binder;
    }

    public final void setItems(List groups) {
        setValue(groups);
    }
}
