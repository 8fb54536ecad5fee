package app.host;

import app.core.PresenterContext;

/**
 * What a host presenter (app.dispatch.PresenterBase) is built in: the screen host, which gives it
 * the session controller and closes its screen.
 */
public interface PresenterHost extends PresenterContext {
}
