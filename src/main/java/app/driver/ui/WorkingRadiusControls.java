/*
 * Wires the plus and minus buttons to change, which clamps the new radius, publishes it on the
 * selection, redraws the text and then runs the selection's update action. Because radius() reads
 * the selection first, after any tap the picked value wins over the profile and the settings.
 */
package app.driver.ui;

import app.approval.RadiusSelection;
import app.dispatch2.StateHolder;
import app.flow.TripHolder;
import app.handler.OrderChannelController;
import app.messages2.DriverProfile2;
import app.messages2.DriverSettings;
import app.presentation.ActionRunnable;
import app.settings.SettingValues;
import app.units.DistanceLocalizator;

import io.reactivex.rxjava3.core.u;

import widgets.ImageButtonWidget;
import widgets.TextView2;

/**
 * The main screen's working radius controls: + and - change the radius the driver picks by one
 * step from the one in use (the driver's, else the company's, shown when the page opens), show it, and hand it to the
 * radius selection's update (ActionRunnable 13), which sends the driver's settings with it once
 * the taps stop for 750 ms. The radius never goes below one step.
 */
public final class WorkingRadiusControls {
    /** One tap's change of the radius, in metres. */
    public static final long STEP = 1000L;

    public final OrderChannelController channel;
    public final RadiusSelection selection;
    public final TextView2 text;

    public WorkingRadiusControls(OrderChannelController channel, u scheduler, ImageButtonWidget plus,
                                 ImageButtonWidget minus, TextView2 text) {
        this.channel = channel;
        // Each instance builds its own selection over the channel's api and the given scheduler.
        this.selection = new RadiusSelection(new StateHolder(new TripHolder(channel.api), scheduler));
        this.text = text;
        plus.onClickAction = () -> change(STEP);
        minus.onClickAction = () -> change(-STEP);
        show(radius());
    }

    /** The radius picked last, else the one in use. */
    public long radius() {
        Object selected = selection.selectedValue.I();
        if (selected != null) {
            // change stores a long, which is boxed to a Long, so this cast holds for every value
            // this class publishes.
            return (Long) selected;
        }
        DriverProfile2 profile = (DriverProfile2) channel.profile;
        // Without a profile, 0 is passed as the driver's value.
        return SettingValues.resolve((DriverSettings) channel.driverSettings, profile != null ? profile.settingValue : 0L);
    }

    public void change(long delta) {
        // Example: at 1000 a minus tap gives max(1000, 0) = 1000; at 3000 a plus tap gives 4000.
        long radius = Math.max(STEP, radius() + delta);
        // Published first, so later radius() calls and the next tap build on it.
        selection.selectedValue.onNext(radius);
        show(radius);
        new ActionRunnable(13, selection).run();
    }

    void show(long radius) {
        DriverProfile2 profile = (DriverProfile2) channel.profile;
        text.setValue(new DistanceLocalizator(profile != null ? profile.unitSystem : null).format(radius, false));
    }
}
