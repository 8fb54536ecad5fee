package state;

/**
 * State of the session that the session controller keeps a reference to.
 */
public class SessionState {
}
