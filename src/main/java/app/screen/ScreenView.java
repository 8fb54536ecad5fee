package app.screen;

/**
 * The view a host presenter makes for its screen (app.dispatch.PresenterBase.createView).
 */
public interface ScreenView {
}
