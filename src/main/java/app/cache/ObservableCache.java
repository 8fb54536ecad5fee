/*
 * Wraps a caller-given store map and keeps its own, initially empty map of subjects.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stored values by key, with the subject of each key that someone observes; whoever changes a value
 * tells that key's subject.
 */
public final class ObservableCache {
    public final Map store;
    public final Map subjects = new HashMap();

    public ObservableCache(Map store) {
        this.store = store;
    }
}
