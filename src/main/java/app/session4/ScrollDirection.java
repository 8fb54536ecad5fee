/*
 * Three ways a screen can enter, matching Transition's values of the same names.
 */
package app.session4;

/**
 * How a message presenter's screen comes in; each value is the Transition of the same name.
 */
public enum ScrollDirection {
    RIGHT_TO_LEFT,
    FROM_BOTTOM,
    TO_BOTTOM
}
