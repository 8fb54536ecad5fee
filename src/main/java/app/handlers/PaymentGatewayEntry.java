/*
 * Base of payment gateway controllers; it holds a listener that is given each password answer
 * together with the request it answers.
 */
package app.handlers;

import client.Client;

/**
 * The controller of a payment gateway, which runs a user info controller as its child.
 */
public abstract class PaymentGatewayEntry extends BaseController {

    /** Told of each password answer, with the request it answers. */
    public java.util.function.BiConsumer<Object, Object> passwordListener;

    public PaymentGatewayEntry(Client client) {
        super(client);
    }

    /**
     * The entry's answer to a contact change's result (a verification page it runs): a result with
     * no conflict state ends the page, going forward; a conflict keeps it open.
     */
    public static Boolean isConflicting(PaymentGatewayEntry entry, messages.ObsoleteUpdateState state) {
        // A null state gives TRUE, and any non-null state gives null rather than FALSE, so a
        // caller must handle a null Boolean.
        return state == null ? Boolean.TRUE : null;
    }
}
