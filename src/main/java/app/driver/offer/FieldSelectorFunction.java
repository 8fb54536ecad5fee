/*
 * Maps an integer index to one field or value of a screen or event, so one Function type can serve
 * many targets. Indexes 0 to 8 read a scheduled-job screen, 9 the ladder state, 10 and 11 a
 * TripEvent payload, and 12 onward a main screen. The target must match the type that its index
 * casts to, or apply throws ClassCastException.
 */
package app.driver.offer;

import xg.BaseActivity;

import com.lanviren.taxi.newdriver.view.DriverLadderActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import java.util.function.Function;

import mainui.MainView;

import events.TripEvent;

// Picks one widget of a screen, chosen by the selector index.
public final class FieldSelectorFunction implements Function {

    /**
     * Fixed at construction, so one instance always reads the same field.
     */
    public final int selector;

    public FieldSelectorFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object target) {
        // Any index outside 0 to 28, negative ones included, falls to the default and reads
        // trafficButton. A target that is not a main screen then fails the cast.
        return switch (this.selector) {
            case 0 -> ((DriverScheduledJobActivity) target).titleView;
            case 1 -> ((DriverScheduledJobActivity) target).subtitleView;
            case 2 -> ((DriverScheduledJobActivity) target).pickupView;
            case 3 -> ((DriverScheduledJobActivity) target).destinationView;
            case 4 -> ((DriverScheduledJobActivity) target).dateView;
            case 5 -> ((DriverScheduledJobActivity) target).priceView;
            case 6 -> ((DriverScheduledJobActivity) target).distanceView;
            case 7 -> ((DriverScheduledJobActivity) target).acceptButton;
            case 8 -> ((DriverScheduledJobActivity) target).declineButton;
            // Returns the current value held by ladderState, not the holder itself.
            case 9 -> ((DriverLadderActivity) target).ladderState.getValue();
            // Indexes 10 and 11 both return the same payload field.
            case 10 -> ((TripEvent) target).payload;
            case 11 -> ((TripEvent) target).payload;
            case 12 -> ((DriverMainActivity) target).statusSwitch;
            case 13 -> ((DriverMainActivity) target).statusText;
            case 14 -> ((DriverMainActivity) target).earningsText;
            case 15 -> ((DriverMainActivity) target).ratingText;
            case 16 -> ((DriverMainActivity) target).ordersButton;
            case 17 -> ((DriverMainActivity) target).menuButton;
            case 18 -> ((DriverMainActivity) target).queueText;
            case 19 -> ((DriverMainActivity) target).zoneText;
            case 20 -> ((DriverMainActivity) target).zoneButton;
            case 21 -> ((DriverMainActivity) target).messagesButton;
            case 22 -> ((DriverMainActivity) target).messagesBadge;
            // Casts through MainView to BaseActivity before asking for the root widget.
            case 23 -> ((BaseActivity) (MainView) target).getRootWidget();
            case 24 -> ((DriverMainActivity) target).ladderButton;
            case 25 -> ((DriverMainActivity) target).scheduledButton;
            case 26 -> ((DriverMainActivity) target).historyButton;
            case 27 -> ((DriverMainActivity) target).mapView;
            case 28 -> ((DriverMainActivity) target).locationButton;
            default -> ((DriverMainActivity) target).trafficButton;
        };
    }

}
