package app.ridestate;

import app.bindings.BindingFunction;

import app.screen.Navigator;
import ui.EditableProperty;
import ui.ScreenContext;

import screen.BaseScreenModel;

/**
 * The about-feature page's screen model: its title and its items list, each built from a binding
 * function selected by its integer kind.
 */
public final class RideStateScreen extends BaseScreenModel {
    public final Navigator items;
    public final EditableProperty title;

    public RideStateScreen(ScreenContext screenContext) {
        super(screenContext);
        this.title = editable(new BindingFunction(2));
        this.items = new Navigator(this, new BindingFunction(3));
    }
}
