package app.session2;

import app.actions.PropertyFactory;
import ui.EditableProperty;
import app.properties.EventProperty;
import ui.ScreenContext;
import app.properties.TextProperty;
import app.screens.BaseScreenModel;

/**
 * Screen model with four properties, each built from a PropertyFactory whose number selects the
 * property.
 */
public final class SessionPresenter extends BaseScreenModel {
    public final EditableProperty pingTimer;
    public final TextProperty connectionState;
    public final EditableProperty stateTimer;
    public final EventProperty sessionSubject;

    public SessionPresenter(ScreenContext ctx) {
        super(ctx);
        // Factory numbers 14 to 17 belong to the four fields in declaration order; moving them
        // reassigns behaviour.
        PropertyFactory action = new PropertyFactory(14);
        this.pingTimer = createEditable(action);

        PropertyFactory action2 = new PropertyFactory(15);
        TextProperty property = new TextProperty(this, action2);
        this.connectionState = property;

        PropertyFactory action3 = new PropertyFactory(16);
        this.stateTimer = createEditable(action3);

        PropertyFactory action4 = new PropertyFactory(17);
        this.sessionSubject = createEvent(action4);
    }

}
