/*
 * Pairs a mutable map of items by id with a final updates object.
 */
package app.cache;

import io.reactivex.rxjava3.subjects.h_2;

import java.util.HashMap;

/**
 * Items by id, and a subject that reports each change of them.
 */
public final class CacheHolder {
    public final HashMap items = new HashMap<>();
    public final h_2 updates = new h_2();
}
