package app.session;

/**
 * The driver's session, as the services that work inside it see it.
 */
public interface SessionService {
}
