/*
 * Nests the driver's mode inside a Config inside the settings. Each level is set once in its
 * constructor.
 */
package trips;

/**
 * The driver's settings: its configuration, with the mode it works in.
 */
public final class SettingsState {
    public final Config config;

    public SettingsState(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final TripMode mode;

        public Config(TripMode mode) {
            this.mode = mode;
        }
    }
}
