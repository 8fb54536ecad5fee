/*
 * Time selection screen state; it adds nothing to ScreenState.
 */
package app.timeselect;

import ui.ScreenState;

public interface TimeSelectView extends ScreenState {

}
