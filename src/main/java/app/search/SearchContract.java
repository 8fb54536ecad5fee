package app.search;

import sc.ScreenState;

/**
 * Marker state type for the search screen.
 */
public interface SearchContract extends ScreenState {
}
