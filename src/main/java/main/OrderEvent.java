/*
 * Pairs an OrderAction kind with a payload, and BaseAction keeps both.
 */
package main;

/**
 * One order screen action: its kind and a payload whose type depends on the kind.
 */
public final class OrderEvent extends action.BaseAction {

    public OrderEvent(OrderAction type, Object payload) { super(type, payload); }
}
