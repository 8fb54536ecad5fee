/*
 * An abstract BaseScreenModel that only forwards its context to the parent constructor.
 */
package screen;

import ui.ScreenContext;

/**
 * The screen state under the name its plain screens extend.
 */
public abstract class ScreenBase extends BaseScreenModel {
    public ScreenBase(ScreenContext context) {
        super(context);
    }
}
