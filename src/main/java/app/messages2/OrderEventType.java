/*
 * Two order event kinds that carry no numeric code, only their names and ordinals.
 */
package app.messages2;

public enum OrderEventType {
    ORDER_MODIFIED,
    UNASSIGNED_BY_DISPATCHER;

    private OrderEventType() {
    }
}
