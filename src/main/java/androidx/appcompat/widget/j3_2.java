package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The app's own child manager under this shrunk name, for a parent controller g (the add-card
 * screen and its 3DS pages): a holds the waiting children by id, b and c sets of ids, d the results
 * that came back, e the id of the child on screen and f its subscription. A child whose id is in b,
 * c or d is not taken again. l() puts the next waiting child on screen (into b, and e; show is
 * told of it) and g(), once no child waits or is on screen, hands the results to done.
 */
public final class j3_2 {
    public final Object a = new HashMap();
    public final Object b = new HashSet();
    public final Object c = new HashSet();
    public final Object d = new ArrayList();
    public Object e;
    public Object f;
    public final Object g;

    public Consumer show;
    public Consumer done;

    public j3_2(Object g) {
        this.g = g;
    }

    public final void l() {
        HashMap waiting = (HashMap) a;
        if (e != null || waiting.isEmpty()) {
            return;
        }
        Object id = waiting.keySet().iterator().next();
        Object child = waiting.remove(id);
        ((HashSet) b).add(id);
        e = id;
        if (show != null) {
            show.accept(child);
        }
    }

    public final void g() {
        if (e == null && ((HashMap) a).isEmpty() && ((HashSet) b).isEmpty() && done != null) {
            done.accept(new ArrayList((ArrayList) d));
        }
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
