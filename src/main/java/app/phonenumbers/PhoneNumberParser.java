/*
 * Thin delegate over PhoneService: loadSettings passes its string straight to parsePhone and
 * returns that result unchanged.
 */
package app.phonenumbers;

import phone.PhoneNumber;
import phone.PhoneService;

/** Reads phone numbers as the app's phone number service does. */
public final class PhoneNumberParser {
    public final PhoneService service;

    public PhoneNumberParser(PhoneService service) {
        this.service = service;
    }

    /** The phone of an international number (null when it is none). */
    public final PhoneNumber loadSettings(String number) {
        return service.parsePhone(number);
    }
}
