/*
 * Stores the trip it is given and then passes it to the binder, if one is set, in that order.
 */
package tripui;

import java.util.function.Consumer;

import trip.TripDetails;

/**
 * Shows a trip's details.
 */
public class TripFragment {
    public TripDetails trip;
    public Consumer<TripDetails> binder;

    public void bindTrip(TripDetails details) {
        this.trip = details;
        if (binder != null) {
            binder.accept(details);
        }
    }
}
