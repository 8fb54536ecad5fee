/*
 * Reads documents out of a DocumentCache that it creates itself, one per repository.
 */
package app.settings;

import java.util.ArrayList;

import app.docrepo.DocumentsRepository;
import app.preferences.DocumentCache;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The documents held in the device's document cache, in the order they were stored; saves that
 * outlive a screen are kept in subscriptions.
 */
public final class DocumentsRepositoryImpl implements DocumentsRepository {
    /**
     * Declared as Object and cast back to DocumentCache on each read.
     */
    public final Object cache = new DocumentCache();
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public final ArrayList documents() {
        // Copies the values while holding the cache's lock into a new list, so changing the
        // returned list leaves the cache untouched.
        DocumentCache documentCache = (DocumentCache) cache;
        synchronized (documentCache) {
            return new ArrayList(documentCache.entries.values());
        }
    }
}
