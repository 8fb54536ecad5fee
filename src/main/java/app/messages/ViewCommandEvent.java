/*
 * Command event pairing a ViewCommand with an arbitrary payload object.
 */
package app.messages;

import app.command.CommandEvent;

public final class ViewCommandEvent extends CommandEvent {
    public ViewCommandEvent(ViewCommand viewCommand, Object obj) {
        super(viewCommand, obj);
    }
}
