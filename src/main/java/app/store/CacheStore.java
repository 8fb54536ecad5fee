/*
 * Groups the chat's state provider and API. hasPending is the only mutable field and starts false.
 */
package app.store;

import app.network.ChatApi;

import inject.Provider;

/**
 * The chat's store: its state (stateProvider, app.chatstate.ChatState), the service its messages go
 * out by (chatApi), and whether a message is being sent (hasPending).
 */
public final class CacheStore {
    public final Provider stateProvider;
    public final ChatApi chatApi;
    public boolean hasPending;

    public CacheStore(Provider stateProvider, ChatApi chatApi) {
        this.stateProvider = stateProvider;
        this.chatApi = chatApi;
    }
}
