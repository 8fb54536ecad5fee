/*
 * Builds on BaseController with the client and keeps the request, together with the details and
 * options to show, all fixed at construction.
 */
package details;

import app.handlers.BaseController;

import client.Client;

import messages.DetailsData;
import messages.DetailsOptions;

/**
 * Shows the details a request asks for.
 */
public final class DetailsController extends BaseController {
    public final DetailsRequest request;
    public final DetailsData details;
    public final DetailsOptions options;

    public DetailsController(Client client, DetailsRequest request, DetailsData details, DetailsOptions options) {
        // The client goes to the base class first, because Java requires the super call before the
        // fields are set.
        super(client);
        this.request = request;
        this.details = details;
        this.options = options;
    }
}
