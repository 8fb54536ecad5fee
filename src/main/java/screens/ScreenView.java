package screens;

/**
 * The view side of a screen, which its presenter updates.
 */
public interface ScreenView {
}
