package app.home;

import screen.ScreenState;

/**
 * Marker type with no members of its own; it only narrows ScreenState for the home screen.
 */
public interface HomeCallbacks extends ScreenState {

}
