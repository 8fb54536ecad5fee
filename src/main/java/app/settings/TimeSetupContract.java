package app.settings;

import screenmodel.ScreenState;

/**
 * Marker state type for the time setup screen.
 */
public interface TimeSetupContract extends ScreenState {
}
