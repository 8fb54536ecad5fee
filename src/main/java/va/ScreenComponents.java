/*
 * Carries the providers that a screen's plugins take from the object graph, set once when built
 * and read through public fields.
 */
package va;

import inject.Provider;

/**
 * The bindings a screen's plugins take from the object graph.
 */
public final class ScreenComponents {
    /** Gives the analytics user properties (of.UserProperties), or null where there are none. */
    public final Provider userPropertiesProvider;

    public ScreenComponents(Provider userPropertiesProvider) {
        this.userPropertiesProvider = userPropertiesProvider;
    }
}
