package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's own child manager under this shrunk name, for a parent controller g (the add-card
 * screen and its 3DS pages): a holds the waiting children by id, b and c sets of ids, d the results
 * that came back, e the id of the child on screen and f its subscription. A child whose id is in b,
 * c or d is not taken again.
 */
public final class j3_2 {
    public final Object a = new HashMap();
    public final Object b = new HashSet();
    public final Object c = new HashSet();
    public final Object d = new ArrayList();
    public Object e;
    public Object f;
    public final Object g;

    public j3_2(Object g) {
        this.g = g;
    }

    /** The waiting children of the given type (the lookup of a component factory's container). */
    public final Set m(Class type) {
        HashSet set = new HashSet();
        for (Object child : ((HashMap) a).values()) {
            if (type.isInstance(child)) {
                set.add(child);
            }
        }
        return set;
    }
}
