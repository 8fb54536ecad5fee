/*
 * Only number is final. Country and national number stay null when the number is built from the
 * international form alone, and can be set later. getInternationalNumber, getNumber and formatted
 * all return the same string.
 */
package phone;

/**
 * A phone number as the phone number service parsed it: the international number, and the
 * country and national number it was made of.
 */
public final class PhoneNumber {
    public final String number;
    public PhoneCountry country;
    public String nationalNumber;

    public PhoneNumber(String number) {
        this.number = number;
    }

    public PhoneNumber(String number, PhoneCountry country, String nationalNumber) {
        this.number = number;
        this.country = country;
        this.nationalNumber = nationalNumber;
    }

    public final String getInternationalNumber() {
        return number;
    }

    public final String getNumber() {
        return number;
    }

    /** The international number, as a code request sends it. */
    public final String formatted() {
        return number;
    }
}
