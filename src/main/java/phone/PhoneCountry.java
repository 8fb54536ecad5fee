package phone;

/**
 * A country a phone number is entered for (of.CountryInfo).
 */
public interface PhoneCountry {
    /** The country's calling code, without "+". */
    String dialCode();
}
