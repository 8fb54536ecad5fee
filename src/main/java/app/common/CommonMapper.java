/*
 * Maps a stream value by a case fixed at construction. Case 6 unwraps an Optional, and every other
 * case wraps the value in a one-element list.
 */
package app.common;

import java.util.Collections;
import java.util.Optional;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function that maps a value by the case chosen at construction.
 */
public final class CommonMapper implements Function<Object, Object> {

    private final int caseIndex;

    /**
     * Only 6 is special here; any other index, 0 included, takes the list path.
     */
    public CommonMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object apply(Object value) {
        switch (caseIndex) {
            case 6:
                // Only present values get here (filtered before).
                return ((Optional<?>) value).get();
            default:
                // A directions response is the one route of the request.
                return Collections.singletonList(value);
        }
    }
}
