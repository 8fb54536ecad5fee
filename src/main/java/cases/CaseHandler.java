/*
 * Pairs a case id with the ConfigHolder it uses; both are immutable.
 */
package cases;

import config.ConfigHolder;

/**
 * The case handler the presenter factory is built with; case 2 holds the graph's configuration.
 */
public final class CaseHandler {
    public final int id;
    public final ConfigHolder config;

    public CaseHandler(int id, ConfigHolder config) {
        this.id = id;
        this.config = config;
    }
}
