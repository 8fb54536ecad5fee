/*
 * Pairs an action type with its data, passes both to ActionEvent, and marks the result as a
 * ScreenEvent.
 */
package app.core;

import app.events.ScreenEvent;
import app.screen.ActionEvent;

/**
 * A user action: its type (an enum constant) and the data that goes with it.
 */
public class Action extends ActionEvent implements ScreenEvent {

    public Action(Object action, Object value) {
        super(action, value);
    }
}
