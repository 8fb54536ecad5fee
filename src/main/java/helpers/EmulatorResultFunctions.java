/*
 * Filters and unwraps the Optional results of emulator checks, as shared constants.
 */
package helpers;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The emulator checks' results (an Optional of the answer, empty when the check failed):
 * positiveOnly passes those that say emulator, unwrapOptional takes the answer out.
 */
public final class EmulatorResultFunctions {
    /**
     * Passes only an Optional holding Boolean.TRUE. An empty Optional or one holding false is
     * dropped, and a value that is not an Optional throws ClassCastException.
     */
    public static final Predicate<Object> positiveOnly = result -> ((Optional<?>) result).isPresent()
            && Boolean.TRUE.equals(((Optional<?>) result).get());
    /**
     * Optional.get throws NoSuchElementException on an empty Optional, so this needs results that
     * already passed positiveOnly.
     */
    public static final Function<Object, Object> unwrapOptional = result -> ((Optional<?>) result).get();

    private EmulatorResultFunctions() {
    }
}
