/*
 * Handles one callback for a single RouteKey, and kind chooses the path: kind 0 receives a
 * TimePUID result, and every other kind receives a Throwable. Both paths reach the ChatState
 * through the store's stateProvider, which is fetched again on each use.
 */
package app.cache;

import io.reactivex.rxjava3.functions.Consumer;

import app.storage.StoredMap;

import java.util.Map;

import app.store.CacheStore;

import app.key.RouteKey;

import messages.EntityId;
import messages.TimePUID;

import app.chatstate.ChatState;

public final class CacheResponseHandler implements Consumer {
  public final int kind;
  public final CacheContext context;
  public final RouteKey entry;

  public CacheResponseHandler(CacheContext context, RouteKey entry, int kind) {
    this.kind = kind;
    this.context = context;
    this.entry = entry;
  }

  @Override
  public final void accept(Object entity) {
    // Kind 0 drops the pending entry and then records the TimePUID result against the same key.
    switch (this.kind) {
      case 0: {
        TimePUID statusEntity = (TimePUID) entity;
        CacheContext cacheContext = this.context;
        RouteKey cacheEntry = this.entry;
        CacheStore cacheStore = cacheContext.store;
        ((ChatState) cacheStore.stateProvider.get()).removeEntry(cacheEntry);
        ((ChatState) cacheStore.stateProvider.get()).storeResult(cacheEntry, statusEntity);
        return;
      }
    }
    Object object = entity;
    CacheContext cacheContext = this.context;
    RouteKey cacheEntry = this.entry;
    Throwable th = (Throwable) object;
    // State 2 is set on the entry before it is filed under resolveId(2), so the stored object
    // already carries it.
    cacheEntry.state = 2;
    ChatState cache = (ChatState) cacheContext.store.stateProvider.get();
    StoredMap index = cache.messageStore;
    Map entries = index.map;
    EntityId start = cacheEntry.start;
    // The map for start must already exist; otherwise get returns null and the put throws
    // NullPointerException. put returns whatever entry was at that id before.
    RouteKey oldEntry = (RouteKey) ((Map) entries.get(start)).put(cacheEntry.resolveId(2), cacheEntry);
    // Saving and the replacement callback happen only when an earlier entry sat at the same id; a
    // first insert does neither.
    if (oldEntry != null) {
      index.save(start);
      cache.onEntryReplaced(cacheEntry);
    }
  }
}
