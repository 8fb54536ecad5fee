/*
 * Boolean.TRUE.equals gives false for null, FALSE and any non-Boolean, so only a Boolean true
 * passes.
 */
package phone;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Tells accepted responses from the others: a response is accepted when it is TRUE.
 */
public final class ResponsePredicate implements Predicate {
    @Override
    public final boolean test(Object response) {
        return Boolean.TRUE.equals(response);
    }
}
