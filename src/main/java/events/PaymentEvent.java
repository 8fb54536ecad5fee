/*
 * Tags a payload with a PaymentEventType through BaseAction and adds nothing.
 */
package events;

/**
 * One payment event: its kind and a payload whose type depends on the kind.
 */
public final class PaymentEvent extends action.BaseAction {

    public PaymentEvent(PaymentEventType type, Object payload) { super(type, payload); }
}
