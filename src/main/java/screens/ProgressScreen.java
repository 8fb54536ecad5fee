/*
 * An abstract BaseScreenModel with a mutable progress property that starts null; nothing in this
 * class sets it.
 */
package screens;

import properties.ProgressProperty;

import screen.BaseScreenModel;

import ui.ScreenContext;

/**
 * A screen model with a progress indicator.
 */
public abstract class ProgressScreen extends BaseScreenModel {
    public ProgressProperty progress;

    public ProgressScreen(ScreenContext context) {
        super(context);
    }
}
