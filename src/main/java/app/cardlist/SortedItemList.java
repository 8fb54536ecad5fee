/*
 * A list of ListItems kept in comparator order by binary-search insertion, each entry a
 * SubscribedItem wrapping the added item. Searches compare the frozen snapshot values, add
 * subscribes to an item's change stream when it has one, and remove and clear dispose those
 * subscriptions. Callers get the original items back from get and remove.
 */
package app.cardlist;

import app.cardmodel.ListItem;
import app.handlers.CallbackDispatcher;
import app.rx.DisposableUtils;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.subjects.h_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class SortedItemList extends AbstractList<ListItem> {

    public final h_2 subject = new h_2();

    /**
     * Must stay sorted by comparator, since indexOf and add rely on binary search over it.
     */
    public final ArrayList<SubscribedItem> items = new ArrayList<>();

    public final Comparator<? super ListItem> comparator;

    public SortedItemList(GroupComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public void clear() {
        for (SubscribedItem item : items) {
            DisposableUtils.dispose(item.subscription);
        }
        items.clear();
    }

    @Override
    public boolean remove(Object o) {
        // The position is found by comparator, not equals, so the entry removed is whichever one
        // compares equal to o; o must be a ListItem or the cast throws.
        int index = indexOf((ListItem) o);
        return index >= 0 && remove(index) != null;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public ListItem get(int index) {
        // Returns the wrapped source, not the SubscribedItem.
        SubscribedItem item = items.get(index);
        return item != null ? item.source : null;
    }

    @Override
    public ListItem remove(int index) {
        SubscribedItem item = items.remove(index);

        if (item != null) {

            // The subscription is disposed before the source is returned.
            DisposableUtils.dispose(item.subscription);
        }

        return item != null ? item.source : null;
    }

    @Override
    public int indexOf(Object o) {
        // A negative result means no entry compares equal to o.
        return Collections.binarySearch(items, (ListItem) o, comparator);
    }

    @Override
    public boolean add(ListItem item) {

        // Wrapping takes the snapshot now, so the position is computed from the item's values at
        // add time.
        SubscribedItem wrapped = new SubscribedItem(this, item);
        int index = indexOf(wrapped);

        // a missing element yields -(insertion point) - 1
        if (index < 0) {
            // Example: a result of -3 gives insertion point 2. A non-negative result means a
            // comparator-equal entry already exists; the new one goes in at that index, so
            // duplicates are kept.
            index = -index - 1;
        }

        items.add(index, wrapped);

        n_2 changes = wrapped.observeChanges();

        // Items whose change stream is null, such as an ItemSnapshot, get no subscription and keep
        // subscription null.
        if (changes != null) {
            wrapped.subscription = changes.subscribe(new CallbackDispatcher(this, 4, wrapped));
        }


        return true;
    }

    @Override
    public int size() {

        return items.size();
    }
}
