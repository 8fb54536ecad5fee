/*
 * Stores a PaymentGatewayEntry as the base action's type, with a payload that depends on that
 * entry.
 */
package actions;

/**
 * One payment gateway action: its kind and a payload whose type depends on the kind.
 */
public final class PaymentGatewayAction extends action.BaseAction {

    public PaymentGatewayAction(PaymentGatewayEntry type, Object payload) { super(type, payload); }
}
