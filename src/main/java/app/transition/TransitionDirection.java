/*
 * Three ways a screen animates in and out: two horizontal and one downward.
 */
package app.transition;

/**
 * How a screen of app.presentation.PresenterBase comes in and goes out.
 */
public enum TransitionDirection {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    TO_BOTTOM
}
