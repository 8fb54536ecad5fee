/*
 * Has a single constant, UPDATED, so it can carry no other outcome.
 */
package api;

/**
 * The result of an update request.
 */
public enum UpdateResult {
    UPDATED
}
