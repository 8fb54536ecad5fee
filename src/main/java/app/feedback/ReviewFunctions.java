/*
 * Holds the review flow's mapping functions as constants.
 */
package app.feedback;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Functions of the review flow.
 */
public final class ReviewFunctions {

    /** A preference that allows a review is the go-ahead for it. */
    public static final Function<Object, Object> PREFERENCE_MAPPER = allowed -> Boolean.TRUE;

    /** The review flow's result ends the flow. */
    public static final Function<Object, Object> COMPLETION_MAPPER =
            result -> io.reactivex.rxjava3.internal.operators.completable.i_2.t;

    /**
     * Private so the class is only a holder of constants.
     */
    private ReviewFunctions() {
    }
}
