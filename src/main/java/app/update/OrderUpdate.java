/*
 * Mutable holder for an order change whose fields are set after construction. The exception is
 * kind, which is fixed, and the no-argument constructor makes it -1.
 */
package app.update;

import app.messages2.OrderStatus;

/**
 * A change to an order: the order's new status, with the kind, note and flag of the change. The
 * order channel keeps its record of status sends in one too (kind 0): its controller as context,
 * the sends as items, and whether they are timed as flag.
 */
public class OrderUpdate {
    public OrderStatus status;
    public Object items;
    public Object context;
    public boolean flag;
    public final int kind;

    public OrderUpdate() {
        this.kind = -1;
    }

    public OrderUpdate(Object context, int kind) {
        this.context = context;
        this.kind = kind;
        // Only kind 0 starts with an empty items list; any other kind leaves items null until
        // something sets it.
        if (kind == 0) {
            items = new java.util.ArrayList<>();
        }
    }
}
