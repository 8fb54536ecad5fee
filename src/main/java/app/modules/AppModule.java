/*
 * Holds a provider for the bridge, fixed at construction and never replaced.
 */
package app.modules;

import inject.Provider;

/**
 * The app-wide module: it provides the API bridge to the server.
 */
public final class AppModule {
    public final Provider bridgeProvider;

    public AppModule(Provider bridgeProvider) {
        this.bridgeProvider = bridgeProvider;
    }
}
