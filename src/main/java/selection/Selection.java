/*
 * Selects up to four map items, copied from a stop's parts, or keeps a theme selection's source;
 * items returns the parts that are set, in order.
 */
package selection;

import java.util.ArrayList;

import api.Stop;

/**
 * A selection of the map's items: the parts of the stop it was made from (first to fourth), or,
 * for a theme selection, its source. EMPTY selects nothing.
 */
public class Selection {
    public static final Selection EMPTY = new Selection();
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object source;

    public Selection() {
    }

    public Selection(Stop stop) {
        first = stop.first;
        second = stop.second;
        third = stop.third;
        fourth = stop.fourth;
    }

    /** The items selected: the parts that are set, in order. */
    public ArrayList items() {
        ArrayList items = new ArrayList();
        // With first and third set and the others null, items gives [first, third]; EMPTY gives an
        // empty list.
        for (Object part : new Object[]{first, second, third, fourth}) {
            if (part != null) {
                items.add(part);
            }
        }
        return items;
    }
}
