/*
 * Adds to JobAcceptor a service field, typed Object and fixed at construction.
 */
package remote;

import acceptance.JobAcceptor;

/**
 * Accepts and fetches jobs through the server's job service.
 */
public final class JobApiClient extends JobAcceptor {
    public final Object service;

    public JobApiClient(Object service) {
        this.service = service;
    }
}
