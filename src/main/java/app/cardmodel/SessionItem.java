/*
 * Wraps one DriverSession in a row object whose field is final and set only in the constructor.
 */
package app.cardmodel;

import app.messages2.DriverSession;

/**
 * One row of a group list: a driver session.
 */
public final class SessionItem {
    public final DriverSession session;

    public SessionItem(DriverSession session) {
        this.session = session;
    }
}
