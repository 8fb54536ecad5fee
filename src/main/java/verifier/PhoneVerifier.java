/*
 * Defines how a screen obtains the device's own number. The caller builds a request with
 * createRequest, passes it as a supplier to verify together with a function that extracts the
 * number, and then consumes verify's reactive result.
 */
package verifier;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Finds the device's own phone number for a screen (the phone number hint): verify shows the
 * request made for a country and gives the number read from the answer, or nothing when the user
 * declines.
 */
public interface PhoneVerifier {
    io.reactivex.rxjava3.core.i_2 verify(Object owner, Supplier request, Function readNumber);

    /** The hint request for numbers of the country (its code; null for any). */
    Object createRequest(String countryCode);

    /** The phone number in the hint's answer. */
    String readNumber(Object answer);
}
