/*
 * Supplies a request's controller when the navigator asks its factory; only kind 0 is built, any
 * other kind throws, and the controller comes back with its transition already set.
 */
package app.api;

import java.util.function.Supplier;

import app.handler.OrderChannelController;
import app.session4.Transition;
import app.support.ContactUsController;

import client.Client;

import model.ServiceModel;

import app.core.PresenterContext;

/**
 * Makes the controller of a request that carries the session's service, chosen by kind: 0 is the
 * side menu's get-in-touch page, with the service's contact details that the session keeps.
 */
public final class ApiFilter implements Supplier {
    public final ApiClient client;
    public final ServiceModel serviceModel;
    public final int kind;

    public ApiFilter(ApiClient client, ServiceModel serviceModel, int kind) {
        this.client = client;
        this.serviceModel = serviceModel;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Client host = client.client;
                // The host must also be a PresenterContext whose session is an
                // OrderChannelController, or the casts throw ClassCastException; the contact
                // passed on is read from that session.
                OrderChannelController channel = (OrderChannelController) ((PresenterContext) host).session();
                ContactUsController controller = new ContactUsController(host, channel.contact);
                // Set before returning, so the page opens from the right.
                controller.transition = Transition.RIGHT_TO_LEFT;
                return controller;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
