/*
 * There is a single constant, so any non-null value of this type is ALWAYS.
 */
package app.messages2;

/**
 * When an order offers instant booking: ALWAYS, or (unset) by default.
 */
public enum OrderPhase {
    ALWAYS
}
