/*
 * Holds the three values a configuration request is built from, stored as given and fixed after
 * construction.
 */
package remoteconfig;

/**
 * Fetches the app's configuration from the server: the path it posts to, the app's bundle id, and
 * the executor the request runs on.
 */
public final class ConfigFetcher {
    public final String pathSuffix;
    public final String bundleId;
    /**
     * Typed as Object, so the executor's kind is not checked here.
     */
    public final Object executor;

    public ConfigFetcher(String pathSuffix, String bundleId, Object executor) {
        this.pathSuffix = pathSuffix;
        this.bundleId = bundleId;
        this.executor = executor;
    }
}
