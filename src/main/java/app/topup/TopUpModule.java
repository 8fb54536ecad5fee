/*
 * Holds the four dependencies a top-up screen is built from, exactly as the constructor receives
 * them. Only the card store comes as a Provider; the others are plain objects whose types the
 * fields do not fix.
 */
package app.topup;

import inject.Provider;

/**
 * The top-up's module (the order channel's topUpModule, made by the app's graph): the app's
 * component (a component.ModuleComponent, which gives the processor context the top-up's screen is
 * made in), the card store, the API module (app.remote.ApiModule) and the loaders' module
 * (app.loaders.LoaderModule).
 */
public final class TopUpModule {
    public final Object appComponent;
    public final Provider cardStoreProvider;
    public final Object apiModule;
    public final Object loaderModule;

    public TopUpModule(Object appComponent, Provider cardStoreProvider, Object apiModule, Object loaderModule) {
        this.appComponent = appComponent;
        this.cardStoreProvider = cardStoreProvider;
        this.apiModule = apiModule;
        this.loaderModule = loaderModule;
    }
}
