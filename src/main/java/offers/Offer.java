/*
 * An immutable offer id and expiry; isStale compares a time the caller supplies.
 */
package offers;

/**
 * A job offered to the driver; it goes stale once its expiry time has passed.
 */
public class Offer {
    public final Object id;
    public final long expiresAt;

    public Offer(Object id, long expiresAt) {
        this.id = id;
        this.expiresAt = expiresAt;
    }

    public Object getId() {
        return id;
    }

    public boolean isStale(Object now) {
        // now must be a Number in expiresAt's units; an equal time counts as stale, so expiresAt
        // 1000 is stale at 1000.
        return ((Number) now).longValue() >= expiresAt;
    }
}
