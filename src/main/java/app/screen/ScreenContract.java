/*
 * Joins ScreenState, SetupCallback and Navigable into one type that FieldSelector casts screens
 * through.
 */
package app.screen;

import navigation.Navigable;
import app.animation.SetupCallback;
import ui.ScreenState;

public interface ScreenContract extends ScreenState, SetupCallback, Navigable {
}
