/*
 * Access-ordered LinkedHashMap: reads move an entry to the young end, so eviction drops the entry
 * least recently read or written.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most maxSize entries, dropping the least recently used one when a new entry
 * takes it over the bound (app.dispatch4.MapUtils.lruCache, 10).
 */
public final class BoundedCache extends LinkedHashMap {
    public final int maxSize;

    public BoundedCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // With maxSize 10, the eleventh put evicts one entry; maxSize 0 keeps nothing.
        return size() > maxSize;
    }
}
