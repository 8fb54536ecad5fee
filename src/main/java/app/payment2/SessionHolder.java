package app.payment2;

import app.session.SessionService;

/**
 * A session holder is a simple class used to hold a reference to the session service.
 */
public final class SessionHolder {

    /**
     * The current session service.
     */
    public final SessionService session;

    /**
     * Constructor.
     *
     * @param session The session service.
     */
    public SessionHolder(SessionService session) {
        // The reference is fixed at construction and never replaced.
        this.session = session;
    }

}
