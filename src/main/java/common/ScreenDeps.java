package common;

import app.host.PresenterHost;

/**
 * What the driver's screens are built in: the screen host, which gives them the session controller
 * and closes them.
 */
public interface ScreenDeps extends PresenterHost {
}
