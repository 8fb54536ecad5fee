/*
 * Adds no members; it only gives ScreenState a name in this package.
 */
package app.presentation;

import ui.ScreenState;

public interface ScreenContract extends ScreenState {
}
