/*
 * Looks orders up in a map keyed by EntityId, so a lookup depends on EntityId's equals and
 * hashCode.
 */
package data;

import java.util.HashMap;

import messages.EntityId;

/**
 * The orders that the app keeps, by their id.
 */
public class OrderDao {
    public final HashMap<EntityId, Object> orders = new HashMap<>();

    /**
     * Returns null for an id with no stored order.
     */
    public Object find(EntityId id) {
        return orders.get(id);
    }
}
