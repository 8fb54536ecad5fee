/*
 * Turns orders into display text: one overload asks the text resources for the title of the
 * order's id, and the other joins whichever of service, vehicle class and options are present.
 */
package orders;

import app.messages2.Order;

import text.TextResources;

/**
 * An order's title in a list.
 */
public final class OrderFormatter {
    private OrderFormatter() {
    }

    public static String format(Order order, TextResources texts) {
        return texts.orderTitle(order.id);
    }

    /** An order's service, vehicle class and options as one text, those it has joined by commas. */
    public static String format(String serviceType, String vehicleClass, java.util.List options,
                                app.strings.CommonStrings texts) {
        java.util.List<String> parts = new java.util.ArrayList<>();
        if (serviceType != null) {
            parts.add(serviceType);
        }
        if (vehicleClass != null) {
            parts.add(vehicleClass);
        }
        if (options != null) {
            for (Object option : options) {
                parts.add(String.valueOf(option));
            }
        }
        // Example: ("Economy", null, ["A", 5]) gives "Economy, A, 5", and all three null give an
        // empty string. Options pass through String.valueOf, so a null entry shows as "null".
        return String.join(", ", parts);
    }
}
