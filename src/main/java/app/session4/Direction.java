/*
 * Two exit directions, each named after the transition it matches.
 */
package app.session4;

/**
 * The direction a screen leaves in (its exit transition of the same name).
 */
public enum Direction {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT
}
