package provision;

import inject.Provider;

/**
 * A provider of the session graph (ServiceLocator).
 */
public interface DependencyProvider extends Provider {
}
