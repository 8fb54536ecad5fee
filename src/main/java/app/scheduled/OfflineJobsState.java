/*
 * Reads and writes the preordersWhenOffline flag of the channel's driverSettings, casting that
 * field to DriverSettings on every access. A change replaces the channel's settings with the
 * result of copy() with the flag changed, and sends that same object through sendMessage.
 */
package app.scheduled;

import app.handler.OrderChannelController;
import app.messages2.DriverSettings;

import base.BaseState;

/**
 * The state the scheduled list's "receive jobs when offline" switch is bound to: the driver's
 * setting (DriverSettings.preordersWhenOffline) in the order channel. A change is kept as the
 * channel's settings (which the notification reads) and sent to the server (1147).
 */
public final class OfflineJobsState extends BaseState {
    public final OrderChannelController channel;

    public OfflineJobsState(OrderChannelController channel) {
        this.channel = channel;
    }

    public boolean receivesWhenOffline() {
        return ((DriverSettings) channel.driverSettings).preordersWhenOffline;
    }

    public void setReceiveWhenOffline(boolean receive) {
        // When the value is already the current one, nothing is replaced or sent, so setting the
        // current state again costs no request.
        if (receive == receivesWhenOffline()) {
            return;
        }
        DriverSettings settings = ((DriverSettings) channel.driverSettings).copy();
        settings.preordersWhenOffline = receive;
        channel.driverSettings = settings;
        // A failed send is only logged; the channel keeps the new setting anyway.
        channel.sendMessage(settings).subscribe(() -> { }, error -> channel.logger.warn("Unable to send the driver's settings", error));
    }
}
