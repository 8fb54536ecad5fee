// Stand-in for RxJava's OpenHashSet (an RxJava 2 name the code uses; no served jar holds the shrunk
// RxJava the app calls): a set sized for an expected count; a(item) adds.
package io.reactivex.internal.util;

import java.util.HashSet;

public class OpenHashSet<T> {
    final HashSet<T> items;

    public OpenHashSet(int capacity) {
        items = new HashSet<>(Math.max(capacity, 1) * 4 / 3 + 1);
    }

    /** Adds item; false when it was there already. */
    public boolean a(T item) {
        return items.add(item);
    }
}
