package messages;

/**
 * The session that an app state's request is made in.
 */
public final class SessionData {
}
