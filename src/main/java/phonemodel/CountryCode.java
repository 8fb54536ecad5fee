/*
 * dialCode asks PhoneNumberUtil on every call, so "DE" gives "49" without a plus, and an unknown
 * code gives "0".
 */
package phonemodel;

import phone.PhoneCountry;

/**
 * A country of the phone field, by its code.
 */
public final class CountryCode implements PhoneCountry {
    public final String code;

    public CountryCode(String code) {
        this.code = code;
    }

    @Override
    public String dialCode() {
        return String.valueOf(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getCountryCodeForRegion(code));
    }
}
