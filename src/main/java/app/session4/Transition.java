/*
 * Five ways a screen can enter; the first three share names with ScrollDirection.
 */
package app.session4;

/**
 * How a controller's screen comes in.
 */
public enum Transition {
    RIGHT_TO_LEFT,
    FROM_BOTTOM,
    TO_BOTTOM,
    LEFT_TO_RIGHT,
    DEFAULT_SYSTEM
}
