/*
 * Holds one ConfigurableService fixed at construction. The field and api() return the same
 * instance.
 */
package app.remote;

import app.di.ConfigurableService;

/**
 * The API module of the top-up: the channel's service its requests go through.
 */
public final class ApiModule {
    public final ConfigurableService api;

    public ApiModule(ConfigurableService api) {
        this.api = api;
    }

    public final ConfigurableService api() {
        return api;
    }
}
