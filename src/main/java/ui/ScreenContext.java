package ui;

/**
 * What a screen state is built in: its view model.
 */
public interface ScreenContext {
}
