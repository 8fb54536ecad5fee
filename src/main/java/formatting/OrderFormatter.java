/*
 * Gives the text for an order's row on the offer screen, which is only its category.
 */
package formatting;

import app.messages2.Order;

import localization.DriverStrings;

/**
 * An order's row on the offer screen: its category (tariff), or nothing when the offer has none.
 */
public final class OrderFormatter {
    private OrderFormatter() {
    }

    public static String describe(Order order, DriverStrings strings) {
        // A null order gives null, and so does an order whose category is null.
        return order == null ? null : order.category;
    }
}
