/*
 * Adds a fixed bar to ScreenModel: four controls, created with the model and kept for its whole
 * life, plus a factory for text inputs.
 */
package app.screen;

import app.model.ScreenModel;
import app.model.ValueProperty;
import app.presentation.screen.Control;
import app.presentation.screen.ScreenTimer;

import java.util.function.Function;

import ui.ScreenContext;

/**
 * A processor's screen model with the screen's bar: its back button (its icon and label; its clicks),
 * the header under it, a label, and the screen's timer; the page shows the bar's controls in its
 * views. Its text inputs are made by createProperty.
 */
public abstract class BaseScreenModel extends ScreenModel {
    public final Control backButton = new Control();
    public final Control headerView = new Control();
    public final Control errorLabel = new Control();
    public final ScreenTimer timer = new ScreenTimer();

    public BaseScreenModel(ScreenContext context) {
        super(context);
    }

    /**
     * Each call makes a new ValueProperty bound to this model and the given selector; nothing is
     * cached.
     */
    public final ValueProperty createProperty(Function selector) {
        return new ValueProperty(this, selector);
    }
}
