/*
 * Immutable wrapper holding one MessageRegistry, set at construction and exposed as a public
 * field.
 */
package app.registry;

import messages.MessageRegistry;

/**
 * The service over the message registry that provider kind 8 makes.
 */
public final class RegistryService {
    public final MessageRegistry registry;

    public RegistryService(MessageRegistry registry) {
        this.registry = registry;
    }
}
