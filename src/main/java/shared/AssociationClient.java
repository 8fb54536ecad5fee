/*
 * Sends an association request and returns the server's answer untyped.
 */
package shared;

import messages.AssociationRequest;

/**
 * Sends an association request to the server; the result is what the server answers.
 */
public interface AssociationClient {
    Object send(AssociationRequest request);
}
