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
}
