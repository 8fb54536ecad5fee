package presentation;

import app.events.ViewEvent;

/**
 * A message a presenter sends its view: its type and a value.
 */
public class Message extends ViewEvent {

    public Message(Object type, Object value) {
        super(type, value);
    }
}
