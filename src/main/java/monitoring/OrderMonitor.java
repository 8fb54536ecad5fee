/*
 * Holds the context, environment and OrderEvents given at construction in final fields. Context
 * and environment are kept as plain Object.
 */
package monitoring;

import app.handler.OrderEvents;

/**
 * Watches the orders of a controller context in its environment.
 */
public final class OrderMonitor {
    public final Object context;
    public final Object environment;
    public final OrderEvents events;

    public OrderMonitor(Object context, Object environment, OrderEvents events) {
        this.context = context;
        this.environment = environment;
        this.events = events;
    }
}
