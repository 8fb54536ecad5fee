package app.fenmerix;

import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ScreenContext;

import screen.BaseScreenModel;

import app.driver2.ViewFieldGetter;

/**
 * Exposes the completed-registration screen's views; variants 0 to 2 read that activity's content,
 * button and toolbar.
 */
public final class DriverViewModel extends BaseScreenModel {

    public final EditableProperty loadingState;
    public final EditableProperty errorState;
    public final ComputedProperty buttonState;
    public final ComputedProperty toolbarState;

    public DriverViewModel(ScreenContext parentScreen) {
        super(parentScreen);

        loadingState = bindProperty(new ViewFieldGetter(29));
        errorState = bindProperty(new ActivityFieldFunction(0));

        // Computed properties derive their value from this model through the given getter.
        buttonState = new ComputedProperty(this, new ActivityFieldFunction(1));
        toolbarState = new ComputedProperty(this, new ActivityFieldFunction(2));

    }

}
