/*
 * Exposes check-in changes as an untyped RxJava Observable for subscribers to follow.
 */
package managers;

import io.reactivex.rxjava3.core.Observable;

/**
 * The driver's check-in state, as it changes.
 */
public interface CheckInSource {
    Observable observe();
}
