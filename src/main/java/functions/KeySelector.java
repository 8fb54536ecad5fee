/*
 * Filters values with a test chosen by kind; only kind 11 is defined.
 */
package functions;

import io.reactivex.rxjava3.functions.Predicate;

import location.LocationUpdate;

/**
 * The app's merged filters, chosen by kind: 11 passes a driver-location and pickup pair
 * (location.LocationUpdate) whose pickup is known.
 */
public final class KeySelector implements Predicate {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 11:
                // A LocationUpdate passes when its place is set; a null place drops it.
                return ((LocationUpdate) value).place != null;
            default:
                // Any other kind throws on the first test, not at construction.
                throw new IllegalStateException("no predicate " + kind);
        }
    }
}
