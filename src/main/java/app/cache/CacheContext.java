package app.cache;

import app.store.CacheStore;

import app.core.Clock;

/**
 * Holds the chat's store and the clock for the chat's send and its callbacks.
 */
public final class CacheContext {
  public final CacheStore store;
  public final Clock coreService;

  public CacheContext(CacheStore store, Clock coreService) {
    this.store = store;
    this.coreService = coreService;
  }
}
