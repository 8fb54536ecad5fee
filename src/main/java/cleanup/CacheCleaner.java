/*
 * Empties every map registered in caches, in list order; the maps themselves stay registered.
 */
package cleanup;

/**
 * Clears the app's caches.
 */
public class CacheCleaner {
    /** The caches it clears. */
    public final java.util.List<java.util.Map> caches = new java.util.ArrayList<>();

    public void clear() {
        for (java.util.Map cache : caches) {
            cache.clear();
        }
    }
}
