// Stand-in for RxJava 3's BehaviorSubject under its shrunk name b_2 (no served jar holds the
// shrunk RxJava the app calls): G() is create(), H(item) createDefault(item), I() getValue().
package io.reactivex.rxjava3.subjects;

public class b_2<T> extends BehaviorSubject<T> {
    public static <T> b_2<T> G() {
        return new b_2<>();
    }

    public static <T> b_2<T> H(T item) {
        b_2<T> s = new b_2<>();
        s.onNext(item);
        return s;
    }

    public T I() {
        return getValue();
    }
}
