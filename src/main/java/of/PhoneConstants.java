/*
 * Holds only defaultCountryCode; the private constructor keeps the class from being instantiated.
 */
package of;

/**
 * Phone number constants: defaultCountryCode, the calling code a number without its own is read
 * with (0: none, so a number is read only with its "+" and calling code).
 */
public final class PhoneConstants {
    public static final int defaultCountryCode = 0;

    private PhoneConstants() {
    }
}
