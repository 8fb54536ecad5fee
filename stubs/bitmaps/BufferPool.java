// Stand-in for Glide's ArrayPool: get(type, size) gives an array of the type with the size.
package bitmaps;

import java.lang.reflect.Array;

public final class BufferPool {
    public Object get(Class<?> arrayType, int size) {
        // Always a new array of exactly the size, where Glide's pool may hand back a larger pooled
        // one.
        return Array.newInstance(arrayType.getComponentType(), size);
    }
}
