package app.settings;

import app.fenmerix.ActivityFieldFunction;

import properties.BoundProperty;
import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ScreenContext;

import screen.BaseScreenModel;

/**
 * The time input page's screen model: its time, hint and done button (activity field functions).
 */
public final class ReceiverService extends BaseScreenModel {
    public final BoundProperty time;
    public final EditableProperty hint;
    public final ComputedProperty doneButton;

    public ReceiverService(ScreenContext screenContext) {
        super(screenContext);
        // 27, 28 and 29 pick the activity field for each property.
        ActivityFieldFunction time = new ActivityFieldFunction(27);
        this.time = new BoundProperty(this, time);
        // Only hint is editable; the others are bound or computed.
        this.hint = createEditable(new ActivityFieldFunction(28));
        ActivityFieldFunction doneButton = new ActivityFieldFunction(29);
        this.doneButton = new ComputedProperty(this, doneButton);
    }
}
