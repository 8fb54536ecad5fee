package app.handlers;

import client.Client;

/**
 * The controller of a payment gateway, which runs a user info controller as its child.
 */
public abstract class PaymentGatewayEntry extends BaseController {

    public PaymentGatewayEntry(Client client) {
        super(client);
    }
}
