// Stand-in for Glide's LruCache: keeps at most maxSize values, dropping the least recently used.
package util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SizedCache {
    private final long maxSize;
    private final LinkedHashMap<Object, Object> values = new LinkedHashMap<Object, Object>(100, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
            // Each entry counts as one here, while Glide's LruCache sums a getSize that subclasses
            // may override and calls onItemEvicted for each removal.
            return size() > maxSize;
        }
    };

    public SizedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        return values.get(key);
    }

    public Object put(Object key, Object value) {
        return values.put(key, value);
    }
}
