/*
 * Holds the shared default address format, which joins parts with a comma. The private constructor
 * keeps the class from being instantiated.
 */
package address;

import formatting.AddressFormat;

/**
 * The address formats; parts are joined with a comma unless a screen asks otherwise.
 */
public final class AddressFormatter {
    public static final AddressFormat defaultFormat = new AddressFormat(", ");

    private AddressFormatter() {
    }
}
