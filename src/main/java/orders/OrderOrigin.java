/*
 * Maps order origins to and from their wire codes; the only origin, CREATED_BY_DISPATCHER, has
 * code 1.
 */
package orders;

/**
 * Who made an order; an order a dispatcher created always refreshes its ETA. On the wire each is
 * its code, the ordinal plus one.
 */
public enum OrderOrigin {
    CREATED_BY_DISPATCHER;

    public final int code = ordinal() + 1;

    /** The origin of a wire code; null for a code no origin has. */
    public static OrderOrigin forNumber(int code) {
        OrderOrigin[] all = values();
        // forNumber(1) gives CREATED_BY_DISPATCHER, while 0, negatives and 2 fall outside
        // 1..values().length and give null.
        return code >= 1 && code <= all.length ? all[code - 1] : null;
    }
}
