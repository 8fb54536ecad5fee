package app.ridestate;

import app.bindings.BindingFunction;

import app.property.ActionProperty;
import app.property.EditableProperty;
import ui.ScreenContext;

import app.screenmodel.BaseScreenModel;

/**
 * Exposes one editable source and one action property, each built from a binding function selected
 * by its integer kind.
 */
public final class RideStateScreen extends BaseScreenModel {
    public final ActionProperty rideStateBinder;
    public final EditableProperty rideStateSource;

    public RideStateScreen(ScreenContext screenContext) {
        super(screenContext);
        this.rideStateSource = editable(new BindingFunction(2));
        this.rideStateBinder = new ActionProperty(this, new BindingFunction(3));
    }
}
