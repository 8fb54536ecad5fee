package app.timezone;

import app.fenmerix.ActivityFieldFunction;

import ui.ComputedProperty;
import ui.EditableProperty;
import screen.BaseScreenModel;
import ui.ScreenContext;
import ui.ValueProperty;

/**
 * Property set for the timezone mismatch screen; each property is built from an activity field
 * function selected by its integer kind.
 */
public final class TimeZoneMismatchModule extends BaseScreenModel {
    public final ComputedProperty alertSource;
    public final ValueProperty timeZoneRepository;
    public final EditableProperty clockSource;
    public final ComputedProperty timeZoneSource;
    public final ComputedProperty retrySource;
    public final EditableProperty timeSyncSource;
    public final EditableProperty localeSource;
    public final EditableProperty deviceTimeSource;

    public TimeZoneMismatchModule(ScreenContext screenContext) {
        super(screenContext);
        // The integer kinds 19 to 26 pick distinct field functions, so they must stay unique and
        // in step with that function's switch.
        this.timeZoneSource = new ComputedProperty(this, new ActivityFieldFunction(19));
        this.timeZoneRepository = new ValueProperty(this, new ActivityFieldFunction(20));
        this.clockSource = editable(new ActivityFieldFunction(21));
        this.timeSyncSource = editable(new ActivityFieldFunction(22));
        this.localeSource = editable(new ActivityFieldFunction(23));
        this.deviceTimeSource = editable(new ActivityFieldFunction(24));
        this.alertSource = new ComputedProperty(this, new ActivityFieldFunction(25));
        this.retrySource = new ComputedProperty(this, new ActivityFieldFunction(26));
    }
}
