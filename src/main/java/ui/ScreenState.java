package ui;

/**
 * Marks a screen's state, as a view model creates it.
 */
public interface ScreenState {
}
