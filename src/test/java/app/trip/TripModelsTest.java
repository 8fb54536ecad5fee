/*
 * Tests ScheduledTripPresenter without a server. The first test follows currentStepIndex as
 * setData replaces the order with new statuses and waypoint counts. The second test checks
 * buildPriceEstimate: in auto pricing it adds tariff rates over one metered leg and multiplies by
 * the trip's surge. With pricing disabled it gives 0, and a route with a fixed price gives that
 * price instead.
 */
package app.trip;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import app.api.Currency;
import app.messages2.AutoPricingMode;
import app.messages2.Order;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.messages2.RouteInfo;
import app.messages2.Taximeter;
import app.messages2.TaximeterLeg;
import messages.Location;
import messages.Money;
import orders.OrderRequest;
import orders.Trip;
import orders.TripTimeline;
import time.TimeSyncer;

/** The scheduled trip model: its step as the order's status moves, and its metered price. */
public class TripModelsTest {

    /**
     * Fills every part the presenter reads (request route, settings, timeline) so that only status
     * and waypoint count differ between calls.
     */
    private static OrderDetails order(OrderStatus status, int waypoints) {
        Trip trip = new Trip();
        trip.status = status;
        trip.request = new OrderRequest();
        trip.request.route = new ArrayList<>();
        for (int i = 0; i < waypoints; i++) {
            trip.request.route.add(new Location());
        }
        trip.settings = new Order();
        trip.timeline = new TripTimeline();
        OrderDetails details = new OrderDetails();
        details.trip = trip;
        return details;
    }

    private static Money money(long amount) {
        // Currency is fixed to USD so that only the amounts vary.
        return new Money(amount, Currency.USD);
    }

    @Test
    public void stepFollowsTheStatusAndStopsAtTheLastWaypoint() {
        // The presenter starts from a SEARCH order; each setData below replaces the order it
        // reads.
        ScheduledTripPresenter trip = new ScheduledTripPresenter(new TimeSyncer(), order(OrderStatus.SEARCH, 3));
        trip.setData(order(OrderStatus.STARTED, 3));
        // STARTED with 3 waypoints puts the step at index 1.
        assertEquals(1, trip.currentStepIndex);
        trip.setData(order(OrderStatus.ARRIVED, 3));
        // ARRIVED moves the step back to index 0.
        assertEquals(0, trip.currentStepIndex);
        trip.setData(order(OrderStatus.STARTED, 1));
        // With a single waypoint the only index is 0, so STARTED can't go past it.
        assertEquals(0, trip.currentStepIndex);
        // A status with no step leaves the step where it was.
        trip.setData(order(OrderStatus.FINISHED_PAID, 3));
        assertEquals(0, trip.currentStepIndex);
    }

    @Test
    public void meterPricesByTheTariffTimesSurgeUnlessTheRouteHasAFixedPrice() {
        OrderDetails details = order(OrderStatus.STARTED, 2);
        // A surge of 2 doubles the metered sum.
        details.trip.surge = 2;
        Order settings = details.trip.settings;
        settings.autoPricing = AutoPricingMode.AUTO;
        settings.startFare = money(100);
        settings.kmRate = money(50);
        settings.minuteRate = money(10);
        settings.idleMinuteRate = money(5);
        ScheduledTripPresenter trip = new ScheduledTripPresenter(new TimeSyncer(), details);
        // One metered leg: 3 km moving plus 1 km idle, 4 minutes moving and 2 idle.
        TaximeterLeg leg = new TaximeterLeg();
        leg.speedMileage = 3000.0;
        leg.idleMileage = 1000.0;
        leg.speedTime = 240000L;
        leg.idleTime = 120000L;
        // The meter carries the same times and distances as its one leg.
        Taximeter meter = new Taximeter(0f, 120000L, 1000.0, 240000L, 3000.0);
        meter.taximeterLegs = new ArrayList<>(Arrays.asList(leg));
        // (100 + 50 * 4 + 10 * 4 + 5 * 2) * 2
        assertEquals(700L, (long) trip.buildPriceEstimate(settings, meter, Currency.USD).payable.amount);

        settings.autoPricing = AutoPricingMode.DISABLED;
        // With pricing disabled, the same meter gives a total of 0.
        assertEquals(0L, (long) trip.buildPriceEstimate(settings, meter, Currency.USD).total.amount);

        details.trip.route = new RouteInfo();
        details.trip.route.hasFixedPrice = true;
        details.trip.route.fixedPrice = money(1234);
        // A fixed route price of 1234 is used as-is, even with pricing disabled and without the
        // surge of 2.
        assertEquals(1234L, (long) trip.buildPriceEstimate(settings, meter, Currency.USD).payable.amount);
    }
}
