/*
 * Routes five RxJava streams into one TaximeterControl. kind picks the stream's reaction, which in
 * most cases ends in refresh. Kind 2 also arms or cancels the control's delayed retry, and kind 4
 * stores the new location before refreshing.
 */
package app.screen;

import app.messages2.DriverProfile2;
import app.event.Event;
import ui.UiHandler;

import io.reactivex.rxjava3.functions.Consumer;

import messages.Location;

/**
 * Forwards session events to a TaximeterControl; kind selects which event stream it handles.
 */
public final class StateEventHandler implements Consumer {
    /**
     * Matches the order in TaximeterControl.start: 0 is active-order updates, 1 outgoing, 2
     * reconnect, 3 orders, and any other value is location.
     */
    public final int kind;
    public final TaximeterControl control;

    public StateEventHandler(TaximeterControl taximeterControl, int i) {
        this.kind = i;
        this.control = taximeterControl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        TaximeterControl taximeterControl = this.control;
        switch (i) {
            case 0:
                Event update = (Event) obj;
                taximeterControl.refresh();
                return;
            case 1:
                Event profileUpdate = (Event) obj;
                // The currency is read from the session's current profile, not from the event. A
                // null profile skips the refresh entirely.
                DriverProfile2 driver = ((DriverProfile2) taximeterControl.session.profile);
                if (driver != null) {
                    // Becomes the fallback currency in updateFromOrder when the route supplies
                    // none.
                    taximeterControl.defaultZone = driver.currency;
                    taximeterControl.refresh();
                    return;
                }
                return;
            case 2:
                Boolean ready = (Boolean) obj;
                DispatchTask dispatchTask = taximeterControl.retryTask;
                UiHandler uiHandler = taximeterControl.handler;
                // true cancels any pending retry, marks the control ready and refreshes. false
                // posts retryTask 10000 ms later, which clears ready. A false followed by true
                // within 10 s never shows the not-ready state.
                if (ready.booleanValue()) {
                    uiHandler.removeCallbacks(dispatchTask);
                    taximeterControl.ready = true;
                    taximeterControl.refresh();
                    return;
                } else {
                    uiHandler.postDelayed(dispatchTask, 10000L);
                    return;
                }
            case 3:
                Event drivers = (Event) obj;
                taximeterControl.refresh();
                return;
            default:
                // The location is stored before refresh so the pickup distance is computed from
                // it.
                taximeterControl.location = (Location) obj;
                taximeterControl.refresh();
                return;
        }
    }
}
