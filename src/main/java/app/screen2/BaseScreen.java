/*
 * Screen model exposing an editable loader property and a navigator bound to this screen, each
 * built from its own ScreenFactory when the instance is created.
 */
package app.screen2;

import screen.BaseScreenModel;
import app.presentation.screen.ScreenFactory;
import ui.EditableProperty;
import app.screen.Navigator;
import ui.ScreenContext;

public final class BaseScreen extends BaseScreenModel {
    public final EditableProperty loader = createProperty(new ScreenFactory(13));
    public final Navigator navigator = new Navigator(this, new ScreenFactory(14));

    public BaseScreen(ScreenContext context) {
        super(context);
    }
}
