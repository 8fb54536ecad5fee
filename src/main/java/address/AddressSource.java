/*
 * Contract for any source that starts an address request for a given point.
 */
package address;

import io.reactivex.rxjava3.core.i_2;

import messages.PointMessage;

public interface AddressSource {
    i_2 request(PointMessage pointMessage);
}
