/*
 * Rx supplier that returns RatingStatus.SENT on every call and keeps no state.
 */
package app.rating;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * The status of a rating whose submission completed.
 */
public final class RatingCompletion implements Supplier<RatingStatus> {

    @Override
    public RatingStatus get() {
        return RatingStatus.SENT;
    }
}
