/*
 * FACTORY makes a new CacheHolder on each call, through a constructor reference.
 */
package support;

import app.cache.CacheHolder;

import inject.Provider;

/**
 * Makes the cache that the item source reads.
 */
public final class ZoneDefaults {
    public static final Provider FACTORY = CacheHolder::new;
}
