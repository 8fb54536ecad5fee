/*
 * Mapping steps applied in the order 2, 3, 4. A Boolean becomes a SetOnlineMessage, that message
 * starts a new list, and then a LogoutRequest is appended, giving [set-online, logout].
 */
package app.actions;

import java.util.ArrayList;
import java.util.List;

import app.messages2.SetOnlineMessage;

import io.reactivex.rxjava3.functions.Function;

import messages.LogoutRequest;

/**
 * The steps of the logout chain that goes offline before the session ends: 2 the availability
 * asked for becomes the driver's request to go online or offline (410), 3 that request starts the
 * list of requests the logout sends in turn, 4 the logout request (143) ends the list.
 */
public final class LogoutStep implements Function {
    public final int kind;

    public LogoutStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 2:
                return new SetOnlineMessage((Boolean) value);
            case 3:
                List requests = new ArrayList();
                requests.add(value);
                return requests;
            default:
                ((List) value).add(new LogoutRequest());
                return value;
        }
    }
}
