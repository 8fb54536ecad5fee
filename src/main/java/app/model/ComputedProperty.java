/*
 * Extends ValueProperty with items, a tap listener and a scroll that waits for its widget: the
 * constructor registers the property with its ScreenModel, setItems stores the list as its value,
 * and show binds the list widget and applies any pending scroll.
 */
package app.model;

import app.list.ScrollPosition;
import app.listener.BaseListener;
import app.widgets.ScrollableList;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.function.Function;

/**
 * A list of a ScreenModel: its items (the value), the listener its tapped items go to, and its
 * list widget (view), which a scroll asked for before the widget is shown (pendingScroll) reaches
 * once it is.
 */
public final class ComputedProperty extends ValueProperty {
    public ScrollPosition pendingScroll;
    public ScrollableList view;
    public Consumer itemListener;

    public ComputedProperty(ScreenModel owner, Function selector) {
        super(owner, selector);
    }

    public final void setItems(List items) {
        setValue(items);
    }

    /** The list's tapped items (its selections) go to the listener. */
    public final void setItemListener(Consumer listener) {
        this.itemListener = listener;
        selections.subscribe(listener::accept);
    }

    @Override
    public void show(BaseListener widget) {
        super.show(widget);
        // The widget must be a ScrollableList, or the cast throws ClassCastException.
        view = (ScrollableList) widget;
        if (pendingScroll != null) {
            view.scrollTo(pendingScroll);
            // Clearing the pending scroll makes it happen once, not again on a later show.
            pendingScroll = null;
        }
    }
}
