package services;

/**
 * The app's services that the API reaches: the session manager among them.
 */
public final class ServiceRegistry {
    public final Object sessionManager;

    public ServiceRegistry(Object sessionManager) {
        this.sessionManager = sessionManager;
    }
}
