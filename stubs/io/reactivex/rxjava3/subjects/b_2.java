// Stand-in for RxJava 3's BehaviorSubject under its shrunk name b_2 (no served jar holds the shrunk
// RxJava the app calls): G() is create(), H(item) createDefault(item), I() getValue().
package io.reactivex.rxjava3.subjects;

public class b_2<T> extends BehaviorSubject<T> {
    @SuppressWarnings("rawtypes")
    public static b_2 G() {
        return new b_2<>();
    }

    @SuppressWarnings("rawtypes")
    public static b_2 H(Object item) {
        b_2<Object> s = new b_2<>();
        s.onNext(item);
        return s;
    }

    public T I() {
        return getValue();
    }
}
