package app.handlers;

import ui.ScreenState;

/**
 * Marker type for the turn-on prompt's screen (TurnOnActivity).
 */
public interface TurnOnScreen extends ScreenState { }
