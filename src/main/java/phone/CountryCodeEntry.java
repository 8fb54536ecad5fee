/*
 * Holds only a region code; DevicePhoneService turns it into a full country with its dialling
 * code.
 */
package phone;

import phonecode.CountryCode;

/**
 * A country known by its code (such as "US").
 */
public final class CountryCodeEntry implements CountryCode {
    public final String code;

    public CountryCodeEntry(String code) {
        this.code = code;
    }
}
