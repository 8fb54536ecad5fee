package orders;

/**
 * Who made an order; an order a dispatcher created always refreshes its ETA.
 */
public enum OrderOrigin {
    CREATED_BY_DISPATCHER
}
