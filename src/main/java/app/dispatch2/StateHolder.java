/*
 * Groups per-owner state: the trip session and scheduler, both fixed at construction, and a
 * subscription field that stays null until something assigns it.
 */
package app.dispatch2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.flow.TripHolder;

public final class StateHolder {
    /**
     * Because it starts at false, a subscriber that arrives before any update still receives false
     * first.
     */
    public final BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.createDefault(false);
    public final TripHolder session;
    public final io.reactivex.rxjava3.core.u scheduler;
    public Disposable subscription;

    public StateHolder(TripHolder session, io.reactivex.rxjava3.core.u scheduler) {
        this.session = session;
        this.scheduler = scheduler;
    }
}
