package app.presentation;

import app.screenmodel.ScreenState;

/**
 * Marker type for the screen's state contract.
 */
public interface ScreenContract extends ScreenState {
}
