package app.core;

/**
 * What a presenter is made with: the screen host it runs in, handed on to its base class and its
 * controller.
 */
public interface PresenterContext {
}
