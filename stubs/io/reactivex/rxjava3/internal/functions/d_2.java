// Stand-in for RxJava 3's Functions.JustValue under the shrunk name d_2 (no served jar holds the
// shrunk RxJava the app calls): a function that returns the same value whatever it is given.
package io.reactivex.rxjava3.internal.functions;

public final class d_2 implements io.reactivex.rxjava3.functions.h_2<Object, Object> {
    private final Object value;

    public d_2(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Object ignored) {
        return value;
    }
}
