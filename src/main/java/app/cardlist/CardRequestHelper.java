/*
 * Requests cards near one location from a RequestProcessor and races that request against a timer
 * on the caller's scheduler, so the lookup cannot hold its caller indefinitely.
 */
package app.cardlist;

import com.google.firebase.messaging.n_2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeTimeoutMaybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeTimer;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

import messages.Location;

import app.log.BaseLogger;
import app.subjects.MultiStepAdapter;
import app.core.GeoUtils;
import app.location2.RequestProcessor;

public abstract class CardRequestHelper {

    public static final BaseLogger logger = BaseLogger.forClass(CardRequestHelper.class);

    public static Maybe loadCardsWithTimeout(Location location, RequestProcessor presenter, Scheduler scheduler) {
        Maybe result;
        // With no location there is nothing to look up, so no request is sent and Maybe.j() is
        // returned.
        if (location == null) {
            result = Maybe.j();
        } else {
            Maybe request = presenter.request(GeoUtils.toPoint(location))
                    .g(new MultiStepAdapter(10));
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Both checks throw NullPointerException with these messages before any timer is
            // built; the scheduler must be non-null whenever location is not.
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // gives up on the request after 5 seconds
            MaybeTimer timer = new MaybeTimer(Math.max(0L, 5000L), unit, scheduler);
            // With a null fallback source, a timer that fires first ends the Maybe with a
            // TimeoutException instead of switching to another source.
            result = new MaybeTimeoutMaybe(request, timer, null).p(new n_2(26));
        }
        return result;
    }
}
