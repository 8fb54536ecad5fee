/*
 * Adds no members; a type implementing it takes on exactly ScreenView's contract.
 */
package app.presentation;

import screens.ScreenView;

public interface ActivityContract extends ScreenView {
}
