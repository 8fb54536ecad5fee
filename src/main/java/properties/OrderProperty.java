/*
 * The seven order details the screen can show. Because the enum implements ShiftEventType, its
 * constants fit wherever that type is taken; it adds no members.
 */
package properties;

import events.ShiftEventType;

/**
 * What the order details screen shows: the short or the extended details, the order's cost, an
 * unpaid cost, a customer fee, the driver's fee, and the order's data.
 */
public enum OrderProperty implements ShiftEventType {
    SHOW_SHORT_DETAILS,
    SHOW_EXTENDED_DETAILS,
    SHOW_ORDER_COST,
    SHOW_UNPAID_COST,
    SHOW_CUSTOMER_FEE,
    SHOW_DRIVER_FEE,
    SHOW_ORDER_DATA,
}
