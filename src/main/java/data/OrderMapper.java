/*
 * Acts as both filter and fold in the order pipeline: test picks its check by kind, while apply
 * folds a location into the report whatever the kind.
 */
package data;

import app.trip.ScheduledTripPresenter;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.c_2;

import messages.Location;

import stats.LocationStats;
import stats.LocationStatsReport;

/**
 * The order pipeline's filters and folds, chosen by kind: 10 keeps the orders that are on their
 * trip, 9 keeps the locations, 6 counts a location into an order's location statistics by its
 * accuracy (from 0, 100, 500 and 1000 meters).
 */
public final class OrderMapper implements Predicate, c_2 {
    public final int kind;

    public OrderMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        // Kind 10 casts the item, so an item that is not a ScheduledTripPresenter throws
        // ClassCastException.
        if (kind == 10) {
            return ((ScheduledTripPresenter) item).isOngoing();
        }
        return item instanceof Location;
    }

    @Override
    public Object apply(Object seed, Object item) {
        LocationStatsReport report = (LocationStatsReport) seed;
        LocationStats stats = report.stats;
        Float radius = ((Location) item).radius;
        // A location with no radius counts as 0 meters and so reaches only the first counter.
        float meters = radius != null ? radius : 0f;
        // The thresholds are cumulative: a 600 m radius raises the 0, 100 and 500 counts but not
        // the 1000 one.
        stats.locationFrom0MetersCount++;
        if (meters >= 100f) {
            stats.locationsFrom100MetersCount++;
        }
        if (meters >= 500f) {
            stats.locationsFrom500MetersCount++;
        }
        if (meters >= 1000f) {
            stats.locationsFrom1000MetersCount++;
        }
        // The seed report is mutated in place and returned.
        return report;
    }
}
