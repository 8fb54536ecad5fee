/*
 * Holds the api object that association requests are sent through.
 */
package association;

/**
 * Sends the driver's association requests through its api (a shared.AssociationClient).
 */
public final class AssociationManager {
    public final Object api;

    public AssociationManager(Object api) {
        this.api = api;
    }
}
