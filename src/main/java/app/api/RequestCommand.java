/*
 * Ties a request to the session it runs in, held in a final field.
 */
package app.api;

import messages.SessionData;

/**
 * A request a repository runs in a session.
 */
public final class RequestCommand {
    public final SessionData session;

    public RequestCommand(SessionData session) {
        this.session = session;
    }
}
