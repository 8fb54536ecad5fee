/*
 * A Consumer that rebuilds a CacheHolder's items from a list of documents and then publishes them.
 */
package app.subscriptions;

import app.cache.CacheHolder;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import messages.ProfileDocument;

/**
 * Writes what it is given into a cache; kind 1 takes a list of documents, which replaces the
 * cached ones, and the cache then reports its new contents.
 */
public final class CacheWriter implements Consumer {
    public final CacheHolder cache;
    public final int kind;

    public CacheWriter(CacheHolder cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Clearing first makes each write a full replacement, so codes missing from the new list
        // drop out.
        cache.items.clear();
        for (ProfileDocument document : (List<ProfileDocument>) value) {
            // When documents share a code, the last one in list order is kept.
            cache.items.put(document.code, document);
        }
        // Emits the items' values after every write, even when the list was empty.
        cache.updates.onNext(cache.items.values());
    }
}
