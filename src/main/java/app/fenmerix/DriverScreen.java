package app.fenmerix;

import app.screen.ScreenState;

/**
 * Marker type that adds nothing to ScreenState.
 */
public interface DriverScreen extends ScreenState {
}
