/*
 * Holds the UrlFactory it is built with in a final field; it has no address logic of its own.
 */
package app.paygate;

import app.links.UrlFactory;

/**
 * Gives the address of the payment gateway's add-card page.
 */
public final class PayGateUrlProvider {

    public final UrlFactory urlFactory;

    public PayGateUrlProvider(UrlFactory urlFactory) {
        this.urlFactory = urlFactory;
    }
}
