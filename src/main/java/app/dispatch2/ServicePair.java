/*
 * Holds a ReceiptHolder and a SessionMapper together as final fields, with no behavior of its own.
 */
package app.dispatch2;

import app.flow.ReceiptHolder;
import app.state.SessionMapper;

public final class ServicePair {
    public final ReceiptHolder store;
    public final SessionMapper mapper;

    public ServicePair(ReceiptHolder store, SessionMapper mapper) {
        this.store = store;
        this.mapper = mapper;
    }
}
