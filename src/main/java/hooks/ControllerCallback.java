/*
 * Pairs an int kind with the controller it belongs to. Both are fixed at construction, and nothing
 * else is stored.
 */
package hooks;

/**
 * The listener that a controller sets on its connection (kind 1: the order channel's).
 */
public final class ControllerCallback {
    public final int kind;
    public final Object controller;

    public ControllerCallback(int kind, Object controller) {
        this.kind = kind;
        this.controller = controller;
    }
}
