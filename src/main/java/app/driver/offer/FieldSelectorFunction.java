package app.driver.offer;

import xg.BaseActivity;

import com.lanviren.taxi.newdriver.view.DriverLadderActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import java.util.function.Function;

import ladder.LadderState;

import ladderui.LadderView;

import mainui.MainView;

import events.TripEvent;

// Picks one widget of a screen, chosen by the selector index.
public final class FieldSelectorFunction implements Function {

    /**
     * Indexes 0-8 read a scheduled-job screen, 9 reads a ladder screen, 10-11 read a trip event's
     * payload, and 12 and above read the main screen. Passing a target of the wrong type throws
     * ClassCastException.
     */
    public final int selector;

    public FieldSelectorFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object target) {
        return switch (this.selector) {
            case 0 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).titleView;
            case 1 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).subtitleView;
            case 2 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).pickupView;
            case 3 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).destinationView;
            case 4 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).dateView;
            case 5 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).priceView;
            case 6 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).distanceView;
            case 7 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).acceptButton;
            case 8 -> ((DriverScheduledJobActivity) (ScheduledJobView) target).declineButton;
            // This returns the current ladder state value, not a widget.
            case 9 -> (LadderState) ((DriverLadderActivity) (LadderView) target).ladderState.getValue();
            case 10 -> ((TripEvent) target).payload;
            case 11 -> ((TripEvent) target).payload;
            case 12 -> ((DriverMainActivity) (MainView) target).statusSwitch;
            case 13 -> ((DriverMainActivity) (MainView) target).statusText;
            case 14 -> ((DriverMainActivity) (MainView) target).earningsText;
            case 15 -> ((DriverMainActivity) (MainView) target).ratingText;
            case 16 -> ((DriverMainActivity) (MainView) target).ordersButton;
            case 17 -> ((DriverMainActivity) (MainView) target).menuButton;
            case 18 -> ((DriverMainActivity) (MainView) target).queueText;
            case 19 -> ((DriverMainActivity) (MainView) target).zoneText;
            case 20 -> ((DriverMainActivity) (MainView) target).zoneButton;
            case 21 -> ((DriverMainActivity) (MainView) target).messagesButton;
            case 22 -> ((DriverMainActivity) (MainView) target).messagesBadge;
            case 23 -> ((BaseActivity) (MainView) target).getRootWidget();
            case 24 -> ((DriverMainActivity) (MainView) target).ladderButton;
            case 25 -> ((DriverMainActivity) (MainView) target).scheduledButton;
            case 26 -> ((DriverMainActivity) (MainView) target).historyButton;
            case 27 -> ((DriverMainActivity) (MainView) target).mapView;
            case 28 -> ((DriverMainActivity) (MainView) target).locationButton;
            // Any index outside 0-28, even a negative one, falls through to the traffic button.
            default -> ((DriverMainActivity) (MainView) target).trafficButton;
        };
    }

}
