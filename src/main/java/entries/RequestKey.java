/*
 * Names the image preview screen's events, of which EXIT is the only one.
 */
package entries;

/**
 * The events of the image preview screen; its close button sends EXIT.
 */
public enum RequestKey {
    EXIT
}
