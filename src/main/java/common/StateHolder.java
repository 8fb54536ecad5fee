package common;

/**
 * Holds a value with the items, context and flag that go with it: an order's status change (its
 * status, kind, note and flag), or the order channel's record of status sends (its controller, the
 * sends, and whether they are timed).
 */
public final class StateHolder {
    public final int kind;
    public Object value;
    public Object items;
    public Object context;
    public boolean flag;

    public StateHolder(Object context, int kind) {
        this.context = context;
        this.kind = kind;
        if (kind == 0) {
            items = new java.util.ArrayList<>();
        }
    }
}
