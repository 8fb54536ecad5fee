/*
 * Names the single slide direction, left to right, in which a card comes in.
 */
package ui;

/**
 * The direction a card slides in.
 */
public enum SlideDirection {
    LEFT_TO_RIGHT
}
