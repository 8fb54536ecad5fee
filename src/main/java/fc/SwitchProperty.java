/*
 * Holds a reorderable list's items and adapter beside two subjects, one for row listeners and one
 * for moves, all created together with the property.
 */
package fc;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property of a list whose rows can be moved (app.list2.ReorderListener): its items, the adapter
 * host that shows them (a ReorderHost, else null), the rows' listeners as they are bound
 * (firstSubject: an item's id with its listener) and the moves (secondSubject: the id moved from
 * with the id moved to).
 */
public final class SwitchProperty extends ValueProperty {
    /**
     * The list starts empty and is never replaced, so anyone holding this reference sees later
     * changes.
     */
    public final List items = new ArrayList();
    /**
     * This is null until something assigns it.
     */
    public Object adapter;
    public final io.reactivex.rxjava3.subjects.h_2 firstSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 secondSubject = new io.reactivex.rxjava3.subjects.h_2();

    public SwitchProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
