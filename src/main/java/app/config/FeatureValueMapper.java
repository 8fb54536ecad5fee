/*
 * Converts a raw feature value to an Integer; every case index takes the same path.
 */
package app.config;

import io.reactivex.rxjava3.functions.Function;

/**
 * Reads a remote feature value by its case; case 1 reads it as a whole number.
 */
public final class FeatureValueMapper implements Function<Object, Object> {

    public final FeatureRepository repository;
    private final int caseIndex;

    public FeatureValueMapper(FeatureRepository repository, int caseIndex) {
        this.repository = repository;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object apply(Object value) {
        switch (caseIndex) {
            default:
                // A Number is truncated by intValue, so 3.9 gives 3. Anything else is turned into
                // a string, trimmed and parsed: " 12 " gives 12, and "abc" or null throws
                // NumberFormatException.
                return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(String.valueOf(value).trim());
        }
    }
}
