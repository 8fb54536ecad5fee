/*
 * Base of store entries: setData may be overridden, refCount starts at 0 and releasable at false,
 * and nothing here changes them.
 */
package store;

/**
 * An entry of an EntityStore: the data it holds now, and how many holders refer to it; an entry
 * that is releasable leaves its store when the last holder lets it go.
 */
public abstract class StoreEntry {
    public Object data;
    public long refCount;
    public boolean releasable;

    public void setData(Object data) {
        this.data = data;
    }
}
