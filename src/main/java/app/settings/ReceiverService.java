package app.settings;

import app.fenmerix.ActivityFieldFunction;

import properties.BoundProperty;
import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ScreenContext;

import screen.BaseScreenModel;

/**
 * Screen model exposing three properties backed by activity field functions.
 */
public final class ReceiverService extends BaseScreenModel {
    public final BoundProperty monitor;
    public final EditableProperty contentSource;
    public final ComputedProperty eventReceiver;

    public ReceiverService(ScreenContext screenContext) {
        super(screenContext);
        // 27, 28 and 29 pick the activity field for each property.
        ActivityFieldFunction monitor = new ActivityFieldFunction(27);
        this.monitor = new BoundProperty(this, monitor);
        // Only contentSource is editable; the others are bound or computed.
        this.contentSource = createEditable(new ActivityFieldFunction(28));
        ActivityFieldFunction eventReceiver = new ActivityFieldFunction(29);
        this.eventReceiver = new ComputedProperty(this, eventReceiver);
    }
}
