/*
 * Names the single update priority, required.
 */
package update;

/**
 * How urgent an app update is.
 */
public enum UpdatePriority {
    REQUIRED
}
