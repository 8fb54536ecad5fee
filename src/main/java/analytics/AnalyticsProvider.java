/*
 * instance is volatile, so once one thread sets it, later get calls from other threads see it.
 */
package analytics;

import app.analytics.Analytics;

/**
 * Holds the app's analytics once it is set up; null before.
 */
public final class AnalyticsProvider {
    public static volatile Analytics instance;

    private AnalyticsProvider() {
    }

    public static Analytics get() {
        return instance;
    }
}
