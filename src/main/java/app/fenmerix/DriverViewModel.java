package app.fenmerix;

import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ScreenContext;

import screen.BaseScreenModel;

import app.driver2.ViewFieldGetter;

/**
 * Exposes the completed-registration screen's views: its title (ViewFieldGetter 29); variants 0 to 2
 * read that activity's confirm button, contact button and message.
 */
public final class DriverViewModel extends BaseScreenModel {

    public final EditableProperty title;
    public final EditableProperty confirmButton;
    public final ComputedProperty contactButton;
    public final ComputedProperty message;

    public DriverViewModel(ScreenContext parentScreen) {
        super(parentScreen);

        title = bindProperty(new ViewFieldGetter(29));
        confirmButton = bindProperty(new ActivityFieldFunction(0));

        // Computed properties derive their value from this model through the given getter.
        contactButton = new ComputedProperty(this, new ActivityFieldFunction(1));
        message = new ComputedProperty(this, new ActivityFieldFunction(2));

    }

}
