package app.messages2;

import java.util.ArrayList;

/**
 * The server's list of orders.
 */
public final class OrderListResponse {
    public ArrayList orders;
}
