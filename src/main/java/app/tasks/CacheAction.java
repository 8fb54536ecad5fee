/*
 * Puts a document into the cache's entries map, keyed by its code, when run as an RxJava Action; a
 * document whose code is already present replaces the earlier one.
 */
package app.tasks;

import app.docmodel.Document;
import app.preferences.DocumentCache;

import io.reactivex.rxjava3.functions.Action;

/**
 * Document cache work run as a completable: 2 stores the document under its code.
 */
public final class CacheAction implements Action {
    public final DocumentCache cache;
    public final int kind;
    public final Document document;

    public CacheAction(DocumentCache cache, int kind, Document document) {
        this.cache = cache;
        this.kind = kind;
        this.document = document;
    }

    @Override
    public final void run() {
        // Locks the cache object itself, so this put does not interleave with other code that
        // locks the same cache.
        synchronized (cache) {
            cache.entries.put(document.code, document);
        }
    }
}
