/*
 * Consumer that handles one type of event for a DialogController, chosen by kind. Order status
 * results open or close dialogs, and driver settings changes copy the preorders-when-offline flag
 * into a setting. Trip snapshots and single trip changes add, update or remove trips in the
 * controller's tracking. Kinds 8, 9, 10 and any value outside 0–10 only refresh. Each branch casts
 * the incoming object to the type it expects, so an instance must be subscribed only to a stream
 * of that type, or accept throws ClassCastException.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import app.messages2.DriverSettings;
import app.messages2.OrderStatus;
import app.messages2.StatusUpdateResult;
import app.settings.CouponStatus;
import app.session4.AbstractSessionController;
import app.session4.DialogButton;
import app.tracking.TripRegistry;
import app.trip.ActiveTripPresenter;
import app.trip.ScheduledTripPresenter;
import app.util.TripSnapshot;
import dialogs.DialogType;

import io.reactivex.rxjava3.functions.Consumer;

import orders.OrderFilters;

public final class DialogEventHandler implements Consumer {
    public final int kind;
    public final DialogController owner;

    public DialogEventHandler(DialogController dialogController, int n) {
        this.kind = n;
        this.owner = dialogController;
    }

    @Override
    public final void accept(Object object) {
        // Read on every call but used only by the add-credit and future-order alerts.
        DialogType alertType = DialogType.ALERT;
        int n = this.kind;
        DialogController controller = this.owner;
        switch (n) {
            case 0: {
                StatusUpdateResult result = (StatusUpdateResult)object;
                controller.refresh();
                // Branches on the enum's ordinal, so reordering its constants changes which dialog
                // appears. Ordinal 0 returns after the single refresh above, while 1, 2, 3 and
                // unknown ordinals refresh again after the switch.
                switch (result.status.ordinal()) {
                    case 0: {
                        return;
                    }
                    case 1: {
                        controller.showMessageDialog("orderStatusUpdateFailedDialog", null, controller.getStrings().getOrderStatusUpdateFailedMessage());
                        break;
                    }
                    case 2: {
                        // Only this branch closes dialogs: it shuts the failure and switching
                        // messages that ordinals 1 and 3 may have left open, then opens the
                        // add-credit alert.
                        controller.dismissDialog("orderStatusUpdateFailedDialog");
                        controller.dismissDialog("switchingSubscriptionDialog");
                        controller.showDialog("addCreditDialog", alertType, controller.getStrings().getAddCreditTitle(), controller.getStrings().getAddCreditMessage(), Arrays.asList(new DialogButton[]{controller.addCreditButton, controller.cancelButton}), controller.cancelButton);
                        break;
                    }
                    case 3: {
                        controller.showMessageDialog("switchingSubscriptionDialog", null, controller.getStrings().getSwitchingSubscriptionMessage());
                        break;
                    }
                    default: {
                        break;
                    }
                }
                controller.refresh();
                return;
            }
            case 1: {
                // Ignores the event value and rereads the driver settings from app state, so any
                // emission copies the current flag into the setting.
                DriverSettings settings = (DriverSettings)((AbstractSessionController)controller.getAppState()).driverSettings;
                controller.updateSetting(CouponStatus.ENABLE_PREORDERS_WHEN_OFFLINE, settings.preordersWhenOffline);
                return;
            }
            case 2: {
                TripSnapshot snapshot = (TripSnapshot)object;
                Collection activeTrips = (Collection)snapshot.activeTrips;
                Collection scheduledTrips = (Collection)snapshot.scheduledTrips;
                // Every active and scheduled trip in the snapshot is tracked first, and the trip
                // list is refreshed once afterwards rather than per trip.
                for (ActiveTripPresenter trip : (Collection<ActiveTripPresenter>)activeTrips) {
                    controller.trackTrip(trip);
                }
                for (ScheduledTripPresenter trip : (Collection<ScheduledTripPresenter>)scheduledTrips) {
                    controller.trackTrip(trip);
                }
                controller.refreshTrips();
                return;
            }
            case 3: {
                ScheduledTripPresenter trip = (ScheduledTripPresenter)object;
                // A scheduled trip in any status other than ASSIGNED is ignored entirely.
                if (trip.getStatus() == OrderStatus.ASSIGNED) {
                    controller.trackTrip(trip);
                    if (!trip.isFinished) {
                        // futureOrderInfo is set before the dialog opens. It comes from the
                        // resolved current user, the route from the app state's current position,
                        // the pickup and the scheduled time.
                        controller.futureOrderInfo = new FutureOrderInfo(((DriverRepository)controller.getRepository()).resolve(controller.currentUser.getId()), trip.getRouteToDestination(((AbstractSessionController)controller.getAppState()).currentPosition).join(), trip.getPickup(), Long.valueOf(trip.getScheduledAt()));
                        ArrayList list = new ArrayList<>();
                        list.add(controller.viewOrderButton);
                        list.add(controller.okButton);
                        controller.showDialog("futureOrderCreatedDialog", alertType, null, controller.getStrings().getFutureOrderCreatedMessage(), list, controller.okButton);
                        // Marking the trip finished means a later ASSIGNED emission for the same
                        // object is tracked again but opens no second dialog.
                        trip.isFinished = true;
                    }
                }
                return;
            }
            case 4: {
                ActiveTripPresenter trip = (ActiveTripPresenter)object;
                TripRegistry registry = controller.tripRegistry;
                // A trip already in the registry is updated in place and the view refreshed; an
                // unknown one goes through trackTrip instead.
                if (((Map)registry.entries).containsKey(trip)) {
                    registry.update(trip);
                    controller.refresh();
                } else {
                    controller.trackTrip(trip);
                }
                return;
            }
            case 5: {
                controller.untrackTrip((ActiveTripPresenter)object);
                return;
            }
            case 6: {
                ScheduledTripPresenter trip = (ScheduledTripPresenter)object;
                OrderStatus status = trip.getStatus();
                // A trip leaving the ongoing statuses is untracked. An ongoing one is updated only
                // if already tracked: unlike kind 4, an unknown trip is not added.
                if (!OrderFilters.ONGOING_STATUSES.contains(status)) {
                    controller.untrackTrip(trip);
                } else {
                    TripRegistry registry = controller.tripRegistry;
                    if (((Map)registry.entries).containsKey(trip)) {
                        registry.update(trip);
                        controller.refreshTrips();
                    }
                }
                return;
            }
            case 7: {
                controller.untrackTrip((ScheduledTripPresenter)object);
                return;
            }
            case 8: {
                // Kinds 8, 9 and 10 behave the same as the default and ignore the event value.
                controller.refresh();
                return;
            }
            case 9: {
                controller.refresh();
                return;
            }
            case 10: {
                controller.refresh();
                return;
            }
            default: {
                controller.refresh();
                return;
            }
        }
    }
}
