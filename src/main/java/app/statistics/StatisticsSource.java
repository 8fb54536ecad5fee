/*
 * Holds the group as a plain Object; readers cast it to the type they need.
 */
package app.statistics;

/**
 * Where a statistics repository reads from: the session's subject group.
 */
public class StatisticsSource {
    public final Object group;

    public StatisticsSource(Object group) {
        this.group = group;
    }
}
