// Stand-in for Glide's FactoryPools: threadSafe(size, factory) is a synchronized pool of up to size
// objects that the factory makes.
package factories;

import java.util.function.Supplier;

import reuse.ObjectPool;

public final class PoolFactories {
    private PoolFactories() {
    }

    public static ObjectPool threadSafe(int size, Supplier<?> factory) {
        return new ObjectPool(size, factory);
    }
}
