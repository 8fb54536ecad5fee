/*
 * Creates one Clock per module and returns that same instance on every call.
 */
package timing;

import app.core.Clock;

/**
 * Gives presenters the app's clock.
 */
public final class TimeModule {
    public final Clock clock = new Clock();

    public Clock clock() {
        return clock;
    }
}
