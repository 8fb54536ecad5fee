/*
 * DevicePhoneService implements it on top of PhoneService, so parse and findRegion follow its
 * null-on-failure rules.
 */
package phonecode;

import phone.PhoneNumber;

/**
 * Phone numbers: the country code of the session, parsing a national number with a country code,
 * and the region a full number belongs to (null when none).
 */
public interface PhoneNumberService {
    CountryCode getSession();

    PhoneNumber parse(CountryCode code, String number);

    Object findRegion(String number);
}
