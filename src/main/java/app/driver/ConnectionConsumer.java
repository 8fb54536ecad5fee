/*
 * Reacts to connection signals for an OnlineStatusController. Kind 0 takes the controller offline
 * on any event, and any other kind sets it online unless the reported state is OFFLINE.
 */
package app.driver;

import app.event.Event;
import io.reactivex.rxjava3.functions.Consumer;
import app.messages2.ConnectionState;

public final class ConnectionConsumer implements Consumer {
    public final int kind;
    public final OnlineStatusController controller;

    public ConnectionConsumer(final OnlineStatusController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        final OnlineStatusController controller = this.controller;
        // OnlineStatusController subscribes kind 0 to offline events and kind 1 to connection
        // states. The event passed to kind 0 is cast but never read.
        switch (kind) {
            default: {
                final ConnectionState connectionState = (ConnectionState)o;
                controller.getClass();
                controller.setOnline(connectionState != ConnectionState.OFFLINE);
                return;
            }
            case 0: {
                final Event event = (Event)o;
                controller.setOnline(false);
                return;
            }
        }
    }
}
