/*
 * DevicePhoneService implements it; callers get a PhoneNumber or null and must check for null
 * before use.
 */
package phone;

/**
 * The phone number service: the country the device is in, and numbers made from a country and a
 * national number or parsed from an international one (null when it cannot).
 */
public interface PhoneService {
    PhoneCountry getDefaultCountry();

    PhoneNumber createPhone(PhoneCountry country, String nationalNumber);

    PhoneNumber parsePhone(String internationalNumber);
}
