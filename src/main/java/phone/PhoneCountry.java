package phone;

/**
 * A country a phone number is entered for (phonemodel.CountryCode).
 */
public interface PhoneCountry {
}
