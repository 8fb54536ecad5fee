/*
 * A static lookup of a status's display value in a configuration map.
 */
package mapping;

import java.util.Map;

import app.messages2.OrderStatus;

/**
 * Maps an order status to what a screen shows for it, by the screen's mapping configuration (a
 * map from statuses to what is shown); a status the configuration does not name maps to its name.
 */
public final class OrderStatusMapper {
    private OrderStatusMapper() {
    }

    public static Object map(OrderStatus status, Object config) {
        // A config that is not a Map, including null, is ignored.
        Object mapped = config instanceof Map ? ((Map) config).get(status) : null;
        // A missing or null entry falls back to the enum name, so a status with no entry shows its
        // constant's name.
        return mapped != null ? mapped : status.name();
    }
}
