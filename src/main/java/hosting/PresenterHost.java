/*
 * Holds the dependencies a trip presenter's screen needs, each set once in the constructor and
 * never replaced. It also offers observeTrip, which asks the given trip for its updates.
 */
package hosting;

import app.core.Clock;
import app.trip.ActiveTripPresenter;

import io.reactivex.rxjava3.core.n_2;

/**
 * What a trip presenter's screen runs in: the screen's bottom sheet controller, the clock, the
 * driver's scheduled jobs state (messages.ScheduledJobsEmptyHolder) and profile
 * (app.messages2.DriverProfile2), the trips' changes and the host's refreshes: the driver's
 * location fixes (messages.Location), each of which the screen is shown anew for.
 */
public final class PresenterHost {
    public final Object sheetController;
    public final Clock clock;
    public final Object jobsHolder;
    public final Object driverProfile;
    public final n_2 refreshEvents;

    public PresenterHost(Object sheetController, Clock clock, Object jobsHolder, Object driverProfile, n_2 refreshEvents) {
        this.sheetController = sheetController;
        this.refreshEvents = refreshEvents;
        this.clock = clock;
        this.jobsHolder = jobsHolder;
        this.driverProfile = driverProfile;
    }

    /** The trip's changes. */
    public n_2 observeTrip(ActiveTripPresenter trip) {
        // Uses none of the host's own fields; the result is whatever the trip's getUpdates
        // returns.
        return trip.getUpdates();
    }
}
