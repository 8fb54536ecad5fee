/*
 * Feature flags backed by an observable cache, which is given at construction and held as a public
 * field.
 */
package app.features;

import app.cache.ObservableCache;
import app.flags.FeatureFlags;

/**
 * Feature flags kept in an observable cache.
 */
public final class StoredFeatureFlags implements FeatureFlags {
    public final ObservableCache cache;

    public StoredFeatureFlags(ObservableCache cache) {
        this.cache = cache;
    }
}
