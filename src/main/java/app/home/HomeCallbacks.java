/*
 * Adds no members and is ScreenState under its own name.
 */
package app.home;

import ui.ScreenState;

public interface HomeCallbacks extends ScreenState {

}
