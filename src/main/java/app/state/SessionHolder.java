/*
 * Mutable holder for one Session reference, which is null until it is assigned.
 */
package app.state;

import session.Session;

public final class SessionHolder {
    public Session session;
}
