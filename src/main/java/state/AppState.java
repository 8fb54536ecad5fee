/*
 * Holds the app's data for a host controller's child; the session is transient, so it is not
 * serialized and is null after deserialization.
 */
package state;

import messages.SessionData;

import java.io.Serializable;

/**
 * The app's state as a host controller's child reads it: its data and that data's session.
 */
public final class AppState implements Serializable {
    public final Data data = new Data();

    public static final class Data implements Serializable {
        public transient SessionData session;
    }
}
