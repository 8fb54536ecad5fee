/*
 * Each call makes a new Statement bound to this store.
 */
package app.store;

import app.data.tasks.Statement;

/**
 * The store that a registry made with it (BaseStatementRunner(database)) runs its statements
 * against: each statement it makes runs under the store's lock.
 */
public final class CarInfo {
    public Statement newStatement() {
        return new Statement(this);
    }
}
