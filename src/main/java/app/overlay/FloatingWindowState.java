/*
 * FloatingWindow starts HIDDEN and switches between the two values only in show and hide.
 */
package app.overlay;

/**
 * Whether a floating window is on the screen (attached to the window manager) or not.
 */
public enum FloatingWindowState {
    HIDDEN,
    SHOWN
}
