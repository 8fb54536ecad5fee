/*
 * Keeps a provider for the chat's cache store and the app component, both handed in at
 * construction; here the provider is held, not called.
 */
package app.di;

import inject.Provider;

/**
 * The chat's part of the session controller (ThreeDsPresenterBase.chatModule): the chat's store
 * (app.store.CacheStore) and the app's component (component.ModuleComponent: its clock and
 * settings).
 */
public final class ChatModule {
    public final Provider cacheStoreProvider;
    public final Object appComponent;

    public ChatModule(Provider cacheStoreProvider, Object appComponent) {
        this.cacheStoreProvider = cacheStoreProvider;
        this.appComponent = appComponent;
    }
}
