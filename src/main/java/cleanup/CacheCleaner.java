package cleanup;

/**
 * Clears the app's caches.
 */
public class CacheCleaner {
}
