/*
 * Each record owns one State, created with the record; deleted starts false.
 */
package store;

/**
 * A record of a store with its state; a deleted record is skipped.
 */
public final class StoreRecord {
    public final State state = new State();

    public static final class State {
        public boolean deleted;
    }
}
