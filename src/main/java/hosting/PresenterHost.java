package hosting;

import app.core.Clock;
import app.trip.ActiveTripPresenter;

import io.reactivex.rxjava3.core.n_2;

/**
 * What a trip presenter's screen runs in: the screen's bottom sheet controller, the clock, the
 * driver's scheduled jobs state (messages.ScheduledJobsEmptyHolder) and profile
 * (app.messages2.DriverProfile2), the trips' changes and the host's refreshes (each a request
 * to show the screen anew).
 */
public final class PresenterHost {
    public final Object sheetController;
    public final Clock clock;
    public final Object jobsHolder;
    public final Object driverProfile;
    public final io.reactivex.rxjava3.subjects.h_2 refreshEvents = new io.reactivex.rxjava3.subjects.h_2();

    public PresenterHost(Object sheetController, Clock clock, Object jobsHolder, Object driverProfile) {
        this.sheetController = sheetController;
        this.clock = clock;
        this.jobsHolder = jobsHolder;
        this.driverProfile = driverProfile;
    }

    /** The trip's changes. */
    public n_2 observeTrip(ActiveTripPresenter trip) {
        return trip.getUpdates();
    }
}
