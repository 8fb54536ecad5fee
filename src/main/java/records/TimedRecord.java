/*
 * Three long values that an implementer exposes for sorting its records.
 */
package records;

/**
 * A stored record that lists sort by: its timestamp, its position and its last update time.
 */
public interface TimedRecord {
    long timestamp();

    long position();

    long updateTime();
}
