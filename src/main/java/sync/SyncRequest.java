/*
 * An immutable wrapper around one key, which SyncFunction passes to a source's read.
 */
package sync;

/**
 * What a sync asks its source for.
 */
public final class SyncRequest {
    public final Object key;

    public SyncRequest(Object key) {
        this.key = key;
    }
}
