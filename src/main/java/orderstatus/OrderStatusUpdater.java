/*
 * Keeps one logger shared by the whole class, created once when the class loads.
 */
package orderstatus;

import app.log.BaseLogger;

/**
 * Changes an order's status; its logger reports geocoding errors on the way.
 */
public final class OrderStatusUpdater {
    public static final BaseLogger logger = BaseLogger.forClass(OrderStatusUpdater.class);
}
