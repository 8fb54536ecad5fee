// Stand-in for RxJava 3's BehaviorSubject (no served jar holds the shrunk RxJava the app calls):
// a subject that replays its latest item to each new subscriber.
package io.reactivex.rxjava3.subjects;

public class BehaviorSubject<T> extends p_2<T> {
    BehaviorSubject() {
        super(true);
    }
}
