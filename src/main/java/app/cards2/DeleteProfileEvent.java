package app.cards2;

import app.events.ViewEvent;

/**
 * Profile deletion view event pairing an action with its value.
 */
public final class DeleteProfileEvent extends ViewEvent {

    public DeleteProfileEvent(DeleteProfileAction type, Object value) {

        super(type, value);
    }
}
