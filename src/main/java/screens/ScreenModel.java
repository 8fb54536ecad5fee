/*
 * Builds a list presenter's screen state on BaseScreenState, passing the screen context straight
 * to it.
 */
package screens;

import screen.BaseScreenState;

import ui.ScreenContext;

/**
 * A list presenter's screen model: the properties its view shows.
 */
public abstract class ScreenModel extends BaseScreenState {
    public ScreenModel(ScreenContext context) {
        super(context);
    }
}
