/*
 * Maps a numeric id to one view field of the driver-on-the-way activity, so a single Function
 * class can stand for many property getters. apply casts the given screen to that activity and
 * returns the field the id picks. Only ids 13 to 29 are handled.
 */
package app.selectors;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import java.util.function.Function;

import app.screen.ScreenContract;

/**
 * Picks the widget of a taximeter screen property (app.screen.TaximeterScreenModel) from the
 * attached DriverOnTheWayActivity, chosen by id: 13 to 29 the page's views that
 * app.screen.FieldSelector (0 to 21) does not read. 13 the unread dot; 14 to 19 the passenger's
 * name, photo, call and message buttons, message dot and message; 20 to 22 the next address's
 * container, pickup time and list; 23 the next job's label; 24 the top panel; 25 to 29 the next
 * passenger's cancel and integration buttons, info container, name and photo.
 */
public final class PropertyFactory implements Function {
    /**
     * Set once in the constructor and read on every apply, so one instance always returns the same
     * field of whatever activity it is given.
     */
    public final int id;

    public PropertyFactory(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object view) {
        // The argument must be the DriverOnTheWayActivity itself; any other ScreenContract throws
        // ClassCastException here, before id is looked at.
        DriverOnTheWayActivity activity = (DriverOnTheWayActivity) ((ScreenContract) view);
        switch (id) {
            case 13:
                return activity.unreadDot;
            case 14:
                return activity.passengerName;
            case 15:
                return activity.passengerInfoPhoto;
            case 16:
                return activity.callButton;
            case 17:
                return activity.messageButton;
            case 18:
                return activity.messageDot;
            case 19:
                return activity.passengerMessageText;
            case 20:
                return activity.nextAddressContainer;
            case 21:
                return activity.nextPickupTime;
            case 22:
                return activity.nextAddressesList;
            case 23:
                return activity.nextJobLabel;
            case 24:
                return activity.topInfoPanel;
            case 25:
                return activity.nextCancelButton;
            case 26:
                return activity.nextIntegrationButton;
            case 27:
                return activity.nextPassengerInfoContainer;
            case 28:
                return activity.nextPassengerName;
            case 29:
                return activity.nextPassengerPhoto;
            // The constructor takes any int, so an id such as 12 or 30 fails only at the first
            // apply, not when the factory is built.
            default:
                throw new IllegalStateException("id " + id);
        }
    }
}
