/*
 * Adds no behaviour of its own; its constructor passes the context, client and view listener
 * straight to ControllerProvider.
 */
package providers;

import app.session4.ViewListener;

import client.Client;

import controllers.ControllerContext;
import controllers.ControllerProvider;

/**
 * A controller provider that also runs details controllers.
 */
public abstract class ExtendedControllerProvider extends ControllerProvider {

    public ExtendedControllerProvider(ControllerContext context, Client client, ViewListener listener) {
        super(context, client, listener);
    }
}
