/*
 * Command event pairing a UrlAction with an arbitrary payload object.
 */
package app.messages;

import app.command.CommandEvent;

public final class UrlActionEvent extends CommandEvent {
    public UrlActionEvent(UrlAction urlAction, Object obj) {
        super(urlAction, obj);
    }
}
