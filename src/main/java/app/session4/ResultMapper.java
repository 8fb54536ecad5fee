/*
 * Maps one value to another by id, so one class can serve many stream steps. target is kept with
 * the function but apply never reads it.
 */
package app.session4;

import io.reactivex.rxjava3.functions.Function;

import navigation.NavigationAction;
import navigation.NavigationRequest;

/**
 * Merged mapping functions, chosen by id.
 */
public final class ResultMapper implements Function {
    public final int id;
    /** What the function was made for (the add-card screen for id 28), if anything. */
    public final Object target;

    /**
     * Leaves target null.
     */
    public ResultMapper(int id) {
        this(id, null);
    }

    public ResultMapper(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Id 2: a manager call-back request, once out, counts as accepted. Id 5: a child controller's
     * result is dropped, so ControllerProvider.runCompletable completes when the child ends. Id 7:
     * the user info controller's result is handed on as it is. Id 22: a loaded order that is a trip,
     * if it is one. Id 28: the value is handed on as it is (the logout chain's state, the add-card
     * screen's synced payments). Id 29: the launcher's switch value becomes a request to turn
     * updates on or off.
     */
    @Override
    public final Object apply(Object value) {
        switch (id) {
            case 2:
                return Boolean.TRUE;
            case 22:
                // Anything that is not a TripState, null included, becomes an empty Optional; a
                // TripState becomes a filled one.
                return java.util.Optional.ofNullable(value instanceof app.trip.TripState ? value : null);
            case 5:
                return io.reactivex.rxjava3.internal.operators.completable.i_2.t;
            case 7:
            case 28:
                return value;
            // Every id not listed above, not only 29, ends here and wraps the value in a
            // SWITCH_UPDATES request; for example, true becomes a request carrying true.
            default:
                return new NavigationRequest(NavigationAction.SWITCH_UPDATES, value);
        }
    }
}
