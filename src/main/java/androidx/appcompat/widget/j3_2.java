/*
 * Hands a parent controller's children out one at a time and collects their results. showNext
 * takes a waiting child, and finishIfDone checks that nothing is waiting, open or shown before
 * reporting. Set show and done before calling these; while either is null, that callback is
 * skipped.
 */
package androidx.appcompat.widget;

import app.handlers.BaseController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The app's own child manager under this shrunk name, for a parent controller (the add-card
 * screen and its 3DS pages): waiting holds the waiting children by id, openIds and seenIds sets of
 * ids, results the results that came back, shownId the id of the child on screen and
 * shownSubscription its subscription. A child whose id is in openIds, seenIds or results is not
 * taken again. showNext() puts the next waiting child on screen (into openIds, and shownId; show is told
 * of it) and finishIfDone(), once no child waits or is on screen, hands the results to done.
 */
public final class j3_2 {
    /**
     * waiting is a HashMap, so the child showNext picks is the iterator's first key, not
     * necessarily the one added first.
     */
    public final HashMap waiting = new HashMap();
    public final HashSet openIds = new HashSet();
    public final HashSet seenIds = new HashSet();
    public final ArrayList results = new ArrayList();
    public Object shownId;
    public io.reactivex.rxjava3.disposables.c_2 shownSubscription;
    public final BaseController parent;

    public Consumer show;
    public Consumer done;

    public j3_2(BaseController parent) {
        this.parent = parent;
    }

    public final void showNext() {
        // Only one child is shown at a time: while shownId is set, further calls return at once.
        if (shownId != null || waiting.isEmpty()) {
            return;
        }
        Object id = waiting.keySet().iterator().next();
        Object child = waiting.remove(id);
        openIds.add(id);
        shownId = id;
        if (show != null) {
            show.accept(child);
        }
    }

    public final void finishIfDone() {
        if (shownId == null && waiting.isEmpty() && openIds.isEmpty() && done != null) {
            // done receives a copy, so later changes to results do not alter the list it was
            // given.
            done.accept(new ArrayList(results));
        }
    }

    /** The waiting children of the given type (the lookup of a component factory's container). */
    public final Set m(Class type) {
        HashSet set = new HashSet();
        for (Object child : waiting.values()) {
            // isInstance also matches subclasses, and the HashSet drops any child equal to one
            // already added.
            if (type.isInstance(child)) {
                set.add(child);
            }
        }
        return set;
    }
}
