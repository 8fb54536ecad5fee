/*
 * An abstract ScreenContext that carries a mutable reference to its BaseScreenModel.
 */
package screen;

import ui.ScreenContext;

/**
 * A screen state that holds its screen model (the properties shown in the page); the model is
 * built in it.
 */
public abstract class ModelHolder implements ScreenContext {
    public BaseScreenModel model;
}
