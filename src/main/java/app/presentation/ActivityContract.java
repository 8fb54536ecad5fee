package app.presentation;

import app.transition.ScreenView;

/**
 * Marker type for the activity side of a screen.
 */
public interface ActivityContract extends ScreenView {
}
