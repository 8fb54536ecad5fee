/*
 * Country and national number are mutable and null until set; the service is fixed and turns the
 * pair into a PhoneNumber.
 */
package phoneinput;

import phone.PhoneCountry;
import phone.PhoneService;

/**
 * The phone field's input: the country and the national number entered, and the service that
 * makes the number of them.
 */
public final class PhoneHelper {
    public final PhoneService service;
    public PhoneCountry country;
    public String nationalNumber;

    public PhoneHelper(PhoneService service) {
        this.service = service;
    }
}
