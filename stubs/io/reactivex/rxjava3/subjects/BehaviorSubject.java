// Stand-in for RxJava 3's BehaviorSubject (no served jar holds the shrunk RxJava the app calls): a
// subject that replays its latest item to each new subscriber.
package io.reactivex.rxjava3.subjects;

public class BehaviorSubject<T> extends p_2<T> {
    BehaviorSubject() {
        super(true);
    }

    public static <T> BehaviorSubject<T> create() {
        return new BehaviorSubject<>();
    }

    public static <T> BehaviorSubject<T> createDefault(T item) {
        BehaviorSubject<T> s = new BehaviorSubject<>();
        s.onNext(item);
        return s;
    }

    /** The latest item, or null when there is none (or the subject has ended). */
    @SuppressWarnings("unchecked")
    public T getValue() {
        return hasLast && !terminated ? (T) last : null;
    }
}
