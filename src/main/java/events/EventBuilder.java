/*
 * Collects an analytics event's level and name at construction, then its properties through
 * chained calls.
 */
package events;

import java.util.HashMap;

/**
 * An analytics event being built: its level, name, properties and metrics.
 */
public final class EventBuilder {
    public final int level;
    public final String name;
    public final HashMap properties = new HashMap<>();
    public final HashMap metrics = new HashMap<>();

    public EventBuilder(int level, String name) {
        this.level = level;
        this.name = name;
    }

    /**
     * Returns this so that calls can be chained; a repeated key replaces its earlier value, and
     * HashMap accepts null keys and values.
     */
    public final EventBuilder putProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }
}
