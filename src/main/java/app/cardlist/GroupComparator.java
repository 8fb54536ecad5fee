/*
 * Orders ListItems in two stages: a base BiFunction gives a first result, then a TriFunction
 * receives both items plus that result and returns the final order.
 */
package app.cardlist;

import com.google.firebase.messaging.n_2;

import java.util.Comparator;
import java.util.function.BiFunction;

import app.cardmodel.ListItem;
import app.function.TriFunction;
import query.SwitchBiFunction;

public final class GroupComparator implements Comparator<ListItem> {

    public final BiFunction<ListItem, ListItem, Integer> comparator;

    public final TriFunction comparatorHelper;

    public GroupComparator(n_2 comparatorHelper, SwitchBiFunction comparator) {
        this.comparatorHelper = comparatorHelper;
        this.comparator = comparator;
    }

    @Override
    public int compare(ListItem o1, ListItem o2) {

        // The helper's return is cast to Integer and unboxed, so anything other than a non-null
        // Integer makes compare throw.
        return (Integer) comparatorHelper.apply(o1, o2, comparator.apply(o1, o2));
    }
}
