package app.timeselect;

import app.screen.ScreenState;

/**
 * Screen state for the time selection view; it adds no members.
 */
public interface TimeSelectView extends ScreenState {

}
