/*
 * Holds the storage and remote configuration a review prompt is decided from, fixed at
 * construction; storage is typed Object.
 */
package review;

/**
 * Asks the driver for a store review, from the orders count kept in its storage and the remote
 * configuration's threshold.
 */
public final class ReviewPrompter {
    public final Object storage;
    public final config.RemoteConfig remoteConfig;

    public ReviewPrompter(Object storage, config.RemoteConfig remoteConfig) {
        this.storage = storage;
        this.remoteConfig = remoteConfig;
    }
}
