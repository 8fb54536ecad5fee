/*
 * The declared order fixes the ordinals, from INVISIBLE at 0 to MULTI_ON at 3.
 */
package app.mapview;

/**
 * How the map's my-location button shows: hidden, off, following, or following with rotation.
 */
public enum ButtonState {
    INVISIBLE,
    OFF,
    ON,
    MULTI_ON
}
