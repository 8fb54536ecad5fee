/*
 * Ordinals rise from TRACE at 0 to ERROR at 4, from most to least detailed.
 */
package oe;

/**
 * Levels of the app's log, from the most detailed.
 */
public enum LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR
}
