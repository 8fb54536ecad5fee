/*
 * Uses a DeleteProfileCommand as the type of a view event, with any value.
 */
package app.cards2;

import app.commands.DeleteProfileCommand;
import app.events.ViewEvent;

public final class DeleteProfileEvent extends ViewEvent {

    public DeleteProfileEvent(DeleteProfileCommand type, Object value) {

        super(type, value);
    }
}
