/*
 * Hands the API the session manager given at construction, fixed for the registry's life.
 */
package services;

/**
 * The app's services that the API reaches: the session manager among them.
 */
public final class ServiceRegistry {
    public final session.SessionManager sessionManager;

    public ServiceRegistry(session.SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
