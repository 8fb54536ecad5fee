package app.ridestate;

import app.bindings.BindingFunction;

import app.screen.Navigator;
import ui.EditableProperty;
import ui.ScreenContext;

import screen.BaseScreenModel;

/**
 * Exposes one editable source and one action property, each built from a binding function selected
 * by its integer kind.
 */
public final class RideStateScreen extends BaseScreenModel {
    public final Navigator rideStateBinder;
    public final EditableProperty rideStateSource;

    public RideStateScreen(ScreenContext screenContext) {
        super(screenContext);
        this.rideStateSource = editable(new BindingFunction(2));
        this.rideStateBinder = new Navigator(this, new BindingFunction(3));
    }
}
