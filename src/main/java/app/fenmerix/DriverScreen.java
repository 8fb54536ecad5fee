package app.fenmerix;

import ui.ScreenState;

/**
 * Marker type that adds nothing to ScreenState.
 */
public interface DriverScreen extends ScreenState {
}
