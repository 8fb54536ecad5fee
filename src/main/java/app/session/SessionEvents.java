package app.session;

/**
 * The hub of session events, as the graph's consumers take it (app.sessionhub.SessionEventHub).
 */
public interface SessionEvents {
}
