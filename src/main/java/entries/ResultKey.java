/*
 * Names the web page screen's events, of which EXIT is the only one.
 */
package entries;

/**
 * The events of the web page screen; its back button sends EXIT.
 */
public enum ResultKey {
    EXIT
}
