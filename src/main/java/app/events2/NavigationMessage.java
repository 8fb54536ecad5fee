/*
 * Message whose action is a NavigationAction, paired with an untyped data payload.
 */
package app.events2;

import presentation.Message;

public final class NavigationMessage extends Message {

    public NavigationMessage(NavigationAction action, Object data) {
        super(action, data);
    }
}
