/*
 * Holds one of several unrelated states, chosen by constructor: a grouped pool in
 * least-recently-used order (x maps each key to a list of values, order ranks the keys by
 * recency), a cache map with its owner in y, or a wrapped value in y with an optional stream of
 * updates and a binder. Only l3(int) sets order, so h, q and s work only on objects made that way.
 * l and k work on any instance, and k reads none of the fields.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cardmodel.CardGroup;

/**
 * The app's own small holders merged under this shrunk name, told apart by constructor:
 * <ul>
 * <li>l3(5): the bitmap pool's grouped map (ProcessLock): values grouped by key, h takes one of a
 * key's group and makes it the most recently used, q adds one (a new group is the least recently
 * used), s takes one from the least recently used group that has any.</li>
 * <li>l3(owner, 0): a cache owned by y, x the map of cached values (the notifications built per
 * driver state).</li>
 * <li>l3(value): holds y, the value it wraps (a repository, a loader, a list of cards or
 * channels); with l3(value, updates), updates is the stream of the value's items that l() gives;
 * the card list's model, l3(repository, binder, updates), also keeps the binder of its session's
 * card streams, and x is its logger (the card list presenter reads it there).</li>
 * </ul>
 */
public final class l3 {
    public Object x;
    public Object y;
    /** The card list's model: the binder of its session's card streams (app.session.SubscriptionBinder). */
    public Object binder;
    /** The stream of the held value's items (l()). */
    public Object updates;
    /** Keys of the grouped map, the most recently used first. */
    private ArrayList<Object> order;

    public l3(int kind) {
        this.x = new HashMap<Object, ArrayList<Object>>();
        this.order = new ArrayList<>();
    }

    public l3(Object owner, int kind) {
        // The owner goes in y, and x starts as an empty HashMap.
        this.y = owner;
        this.x = new HashMap<>();
    }

    public l3(Object value) {
        this.y = value;
    }

    public l3(Object value, Object updates) {
        this.y = value;
        this.updates = updates;
    }

    public l3(Object repository, Object binder, Object updates) {
        this(repository, updates);
        this.binder = binder;
    }

    /**
     * Makes a missing group on demand and appends its key at the end of order, as the least
     * recently used. h, q and s all rely on every key in x appearing exactly once in order.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Object> group(Object key) {
        HashMap<Object, ArrayList<Object>> groups = (HashMap<Object, ArrayList<Object>>) x;
        ArrayList<Object> values = groups.get(key);
        if (values == null) {
            values = new ArrayList<>();
            groups.put(key, values);
            order.add(key);
        }
        return values;
    }

    /** Takes a value of the key's group (null if it has none); the group becomes the most recent. */
    public Object h(Object key) {
        ArrayList<Object> values = group(key);
        // key is typed Object, so this is remove(Object), not remove(int), even for Integer keys;
        // the single entry is dropped before the key goes to index 0, so order never holds
        // duplicates.
        order.remove(key);
        order.add(0, key);
        // Values come back last in, first out: after q(A,1) and q(A,2), h(A) returns 2. An unknown
        // key still gets an empty group and returns null.
        return values.isEmpty() ? null : values.remove(values.size() - 1);
    }

    public void q(Object key, Object value) {
        // Adding leaves recency unchanged: a new key goes to the end of order, and an existing key
        // stays where it is.
        group(key).add(value);
    }

    /** Takes a value from the least recently used group that has one; emptied groups are dropped. */
    public Object s() {
        // Scans from the end, the least recent key. Example: after q(A,1) and q(B,2), order is
        // [A,B]; s returns 2 from B, and the next s drops the emptied B and returns 1. Had h(B)
        // been called first, B would be most recent and s would take A's 1 first.
        for (int i = order.size() - 1; i >= 0; i--) {
            Object key = order.get(i);
            ArrayList<?> values = ((HashMap<?, ArrayList<?>>) x).get(key);
            if (!values.isEmpty()) {
                return values.remove(values.size() - 1);
            }
            // Empty groups left by h stay in x and order until a scan of s passes them.
            order.remove(i);
            ((HashMap<?, ?>) x).remove(key);
        }
        return null;
    }

    /** The stream of the held value's items. */
    public io.reactivex.rxjava3.core.Observable l() {
        // The cast gives null when the object was made without updates.
        return (io.reactivex.rxjava3.core.Observable) updates;
    }

    /** The item of the list with this id, or null. */
    public <T> T k(List list, String id) {
        // A null list gives null. Only CardGroup items are compared, and the first match wins; id
        // must be non-null once a CardGroup is reached.
        if (list != null) {
            for (Object item : list) {
                if (item instanceof CardGroup && id.equals(((CardGroup) item).getId())) {
                    return (T) item;
                }
            }
        }
        return null;
    }
}
