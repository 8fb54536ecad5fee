/*
 * Abstract screen model whose properties reach their widgets through selectors; it only passes the
 * context on to ScreenModel.
 */
package binding;

import screens.ScreenModel;

import ui.ScreenContext;

/**
 * A screen model whose properties are bound to its view's widgets by selectors.
 */
public abstract class BindingModel extends ScreenModel {
    public BindingModel(ScreenContext context) {
        super(context);
    }
}
