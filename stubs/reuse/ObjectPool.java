// Stand-in for Glide's FactoryPools pool (Pools.SynchronizedPool with a factory): acquire takes a
// kept object or makes a new one, release keeps it again while the pool has room.
package reuse;

import java.util.ArrayDeque;
import java.util.function.Supplier;

public final class ObjectPool {
    private final int maxSize;
    private final Supplier<?> factory;
    private final ArrayDeque<Object> kept = new ArrayDeque<>();

    public ObjectPool(int maxSize, Supplier<?> factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object value = kept.poll();
        return value != null ? value : factory.get();
    }

    /**
     * Keeps a duplicate; Pools.SimplePool throws IllegalStateException for an object already
     * pooled.
     */
    public synchronized boolean release(Object value) {
        if (kept.size() >= maxSize) return false;
        kept.push(value);
        return true;
    }
}
