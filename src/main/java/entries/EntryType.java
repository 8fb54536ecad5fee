/*
 * Lists the kinds a TypedEntry can carry; CUSTOM is the only one.
 */
package entries;

/**
 * The kinds of typed stored entry.
 */
public enum EntryType {
    CUSTOM,
}
