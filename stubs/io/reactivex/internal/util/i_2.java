// Stand-in for RxJava's OpenHashSet under its shrunk name i_2 (no served jar holds the shrunk
// RxJava the app calls); the second constructor's argument is unused.
package io.reactivex.internal.util;

public final class i_2 extends OpenHashSet<Object> {
    public i_2(int capacity) {
        super(capacity);
    }

    public i_2(int capacity, Object unused) {
        super(capacity);
    }
}
