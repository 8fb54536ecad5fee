/*
 * Marks the search screen's state type; it adds nothing to ScreenState.
 */
package app.search;

import ui.ScreenState;

public interface SearchContract extends ScreenState {
}
