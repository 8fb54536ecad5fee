/*
 * Builds a RideSummary by reading a trip's status and total paid; nothing is cached, so each call
 * reads the trip again.
 */
package app.common;

import app.helpers.RideSummary;
import app.trip.ScheduledTripPresenter;

/**
 * Makes a trip's summary (RideSummary): its status and the total of its paid payments.
 */
public final class SummaryFactory {
    private SummaryFactory() {
    }

    public static RideSummary create(ScheduledTripPresenter trip) {
        return new RideSummary(trip.getStatus(), trip.getTotalPaid());
    }
}
