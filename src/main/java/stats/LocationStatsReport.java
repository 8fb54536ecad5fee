/*
 * Pairs a fixed order id with replaceable statistics: stats starts as an empty LocationStats, and
 * appStandbyBucket stays null unless a caller sets it.
 */
package stats;

import messages.EntityId;

/**
 * The location statistics of one order, with the app's standby bucket when the platform has one.
 */
public final class LocationStatsReport {
    public final EntityId orderId;
    public LocationStats stats = new LocationStats();
    public String appStandbyBucket;

    public LocationStatsReport(EntityId orderId) {
        this.orderId = orderId;
    }
}
