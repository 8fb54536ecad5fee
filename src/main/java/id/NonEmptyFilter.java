/*
 * Wraps each string value in a new CountryCodeEntry.
 */
package id;

import io.reactivex.rxjava3.functions.Function;

import phone.CountryCodeEntry;

/**
 * Case 6: the region code a picker gave, as the country code the card form keeps.
 */
public final class NonEmptyFilter implements Function {
    public final int kind;

    public NonEmptyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // apply does not consult kind, so every instance maps the same way. A value that is not a
        // String throws ClassCastException.
        return new CountryCodeEntry((String) value);
    }
}
