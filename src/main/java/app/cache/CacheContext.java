package app.cache;

import app.storage.StorageModule;

import app.core.CoreService;

/**
 * Holds the storage module and core service for cache callbacks.
 */
public final class CacheContext {
  public final StorageModule store;
  public final CoreService service;

  public CacheContext(StorageModule store, CoreService service) {
    this.store = store;
    this.service = service;
  }
}
