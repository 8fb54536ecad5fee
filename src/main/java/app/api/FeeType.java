/*
 * Fee categories, each carrying the integer code 1 to 5 that ApiFee writes and decodes on the
 * wire.
 */
package app.api;

public enum FeeType {
    TRANSACTIONAL(1),
    BOOKING(2),
    CANCELLATION(3),
    ADDITIONAL_ON_TOP(4),
    ADDITIONAL_INCLUDING(5);

    public final int code;

    FeeType(int __value) {
        code = __value;
    }
}
