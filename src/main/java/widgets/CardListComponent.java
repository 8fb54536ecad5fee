/*
 * Holds a card list as a ValueProperty. setItems copies the given list into items and publishes it
 * as the value. The listener, the swipe flag and the three subjects are kept for the widget that
 * shows the list.
 */
package widgets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A screen's list of cards: its value is the items, the listener fills a card's row; a tapped card
 * comes out on itemClicks, the position of a card swiped aside on deleteClicks (once swiping is
 * enabled), and the end of the swipe demo on swipeDemoShown. Its controller is the widget that
 * shows it while a view is attached.
 */
public final class CardListComponent extends ValueProperty {
    /**
     * itemClicks is the property's own events subject under another name, so widget events arrive
     * here.
     */
    public final io.reactivex.rxjava3.subjects.h_2 itemClicks = events;
    public final io.reactivex.rxjava3.subjects.h_2 deleteClicks = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 swipeDemoShown = new io.reactivex.rxjava3.subjects.h_2();
    public final List items = new ArrayList();
    public BiConsumer listener;
    public boolean swipeEnabled;

    public CardListComponent(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public void setItems(List items) {
        // items keeps its own copy, while the value published below is the caller's list itself.
        this.items.clear();
        this.items.addAll(items);
        setValue(items);
    }

    public void setListener(BiConsumer listener) {
        this.listener = listener;
    }

    public Object getController() {
        // Gives null while no view is attached, so callers must check before using the controller.
        return owner.view == null ? null : widget();
    }
}
