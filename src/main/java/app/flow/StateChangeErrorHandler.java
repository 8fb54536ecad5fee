/*
 * Predicate over errors from a radar state change. It returns ErrorClassifier's ignorable verdict
 * for the throwable. Only errors that are not ignorable are logged, through the DriverController's
 * logger, together with the target state.
 */
package app.flow;

import app.errors.ErrorClassifier;
import io.reactivex.rxjava3.functions.Predicate;

public final class StateChangeErrorHandler implements Predicate
{
    public final boolean targetState;
    public final DriverController state;

    public StateChangeErrorHandler(DriverController state, boolean targetState) {
        this.state = state;
        this.targetState = targetState;
    }

    @Override
    public final boolean test(Object o) {
        // The input must be a Throwable, or this cast throws ClassCastException.
        Throwable th = (Throwable) o;
        DriverController controller = this.state;
        boolean bl = ErrorClassifier.isIgnorable(th);
        if (!bl) {
            // With targetState true, the message reads "Error on radar state change to true".
            controller.log.error("Error on radar state change to ".concat(String.valueOf(this.targetState)), th);
        }
        return bl;
    }
}
