/*
 * An immutable country entry that serves as both CountryCode and PhoneCountry; displayName shows
 * the dial code as stored, while dialCode() strips one leading plus.
 */
package of;

import phone.PhoneCountry;
import phonecode.CountryCode;

/**
 * A country the phone sign-in screen offers: its code (such as "US") and dialling code, and its
 * flag, made of the code's letters as regional indicator symbols. It is the phone field's country
 * too (phone.PhoneCountry), which the phone screens read by its code.
 */
public final class CountryInfo implements CountryCode, PhoneCountry {
    public final String code;
    public final String dialCode;

    public CountryInfo(String code, String dialCode) {
        this.code = code;
        this.dialCode = dialCode;
    }

    /** How a region button shows the country: its flag and dialling code. */
    public String displayName() {
        return getFlag() + " " + dialCode;
    }

    @Override
    public String dialCode() {
        // "+44" gives "44"; "44" comes back unchanged.
        return dialCode.startsWith("+") ? dialCode.substring(1) : dialCode;
    }

    public String getFlag() {
        StringBuilder flag = new StringBuilder();
        for (char c : code.toUpperCase(java.util.Locale.ROOT).toCharArray()) {
            // Each letter maps to 0x1F1E6 plus its distance from 'A', so "US" gives U+1F1FA then
            // U+1F1F8; upper-casing first lets "us" give the same flag.
            flag.appendCodePoint(0x1F1E6 + (c - 'A'));
        }
        return flag.toString();
    }
}
