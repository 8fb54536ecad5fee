/*
 * Passes a command's type and value straight to ViewEvent and adds nothing of its own.
 */
package app.command;

import app.events.ViewEvent;

/**
 * A command a presenter sends its view: its type and a value.
 */
public class CommandEvent extends ViewEvent {

    public CommandEvent(Object type, Object value) {
        super(type, value);
    }
}
