/*
 * Thin wrapper that hands each request to the session controller and returns its Single unchanged.
 */
package api;

import app.session4.AbstractSessionController;

import io.reactivex.rxjava3.core.Single;

/**
 * Sends the screens' requests to the dispatch through the session controller; the Single succeeds
 * with the request once it is out (the answer comes as a message of its own).
 */
public final class ApiClient {
    public final AbstractSessionController controller;

    public ApiClient(AbstractSessionController controller) {
        this.controller = controller;
    }

    /**
     * Adds no retry, timeout or mapping, so every behaviour comes from sendRequest.
     */
    public final Single send(Object request) {
        return controller.sendRequest(request);
    }
}
