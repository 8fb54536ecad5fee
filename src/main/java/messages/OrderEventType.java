/*
 * Three kinds of order events, with no integer codes attached.
 */
package messages;

public enum OrderEventType {

    COMPLETED_ORDER,
    CANCELLED_ORDER,
    ACTIVITY;
}
