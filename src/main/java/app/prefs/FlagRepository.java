/*
 * set hands every value to values, even one equal to the last, with no check.
 */
package app.prefs;

/**
 * A feature flag's value, published on values (the latest to a new subscriber); the side menu's
 * is whether its ladder hint is new.
 */
public final class FlagRepository {
    public final io.reactivex.rxjava3.subjects.b_2 values = io.reactivex.rxjava3.subjects.b_2.G();

    public void set(boolean value) {
        values.onNext(value);
    }
}
