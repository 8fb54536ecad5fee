/*
 * Screen model for the timezone mismatch screen, holding the properties its view binds to. Each
 * property is built from an ActivityFieldFunction selected by a distinct integer from 19 to 26.
 * The progress flag and the three time and timezone texts come from editable(); the root widget,
 * the two buttons and the message are computed or value properties.
 */
package app.timezone;

import app.fenmerix.ActivityFieldFunction;

import ui.ComputedProperty;
import ui.EditableProperty;
import screen.BaseScreenModel;
import ui.ScreenContext;
import ui.ValueProperty;

public final class TimeZoneMismatchModule extends BaseScreenModel {
    public final ComputedProperty verifyAgainButton;
    public final ValueProperty message;
    public final EditableProperty progress;
    public final ComputedProperty rootWidget;
    public final ComputedProperty settingsButton;
    public final EditableProperty serverTime;
    public final EditableProperty deviceTimeZone;
    public final EditableProperty serverTimeZone;

    public TimeZoneMismatchModule(ScreenContext screenContext) {
        super(screenContext);
        this.rootWidget = new ComputedProperty(this, new ActivityFieldFunction(19));
        this.message = new ValueProperty(this, new ActivityFieldFunction(20));
        this.progress = editable(new ActivityFieldFunction(21));
        this.serverTime = editable(new ActivityFieldFunction(22));
        this.deviceTimeZone = editable(new ActivityFieldFunction(23));
        this.serverTimeZone = editable(new ActivityFieldFunction(24));
        this.verifyAgainButton = new ComputedProperty(this, new ActivityFieldFunction(25));
        this.settingsButton = new ComputedProperty(this, new ActivityFieldFunction(26));
    }
}
