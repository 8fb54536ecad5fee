/*
 * Wraps the API client in an Api holder; api is fixed at construction, and api.client is the
 * client passed in, held as a plain Object.
 */
package repository;

import api.ApiClient;

/**
 * Where the manager contact screen sends its call-back requests: api.client is the API client.
 */
public final class ManagerRepository {
    public final Api api;

    public ManagerRepository(ApiClient client) {
        this.api = new Api(client);
    }

    public static final class Api {
        public final Object client;

        public Api(Object client) {
            this.client = client;
        }
    }
}
