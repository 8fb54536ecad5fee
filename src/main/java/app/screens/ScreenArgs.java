/*
 * Two calls. session() returns the session object untyped, and close takes the presenter to close
 * along with its transition direction.
 */
package app.screens;

import app.presentation.PresenterBase;
import app.transition.TransitionDirection;

/**
 * What an app.presentation presenter is built in: the screen host, which gives it the app's
 * session controller and closes its screen.
 */
public interface ScreenArgs {
    Object session();

    void close(PresenterBase presenter, TransitionDirection direction);
}
